/*
 * Queued command that calls hideLoading. Under AddToEndSingleStrategy a newer command of this
 * class replaces the queued one, and the survivor stays queued and replays to each view that
 * attaches later.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderFlowView$$State$HideLoadingCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;

    public DetailOrderFlowView$$State$HideLoadingCommand(DetailOrderViewState viewState) {
        super("hideLoading", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.hideLoading();
    }
}
