/*
 * Queued command that calls showLoading. AddToEndSingleStrategy removes only an older command of
 * this same class, so after show, hide, show the queue holds hide then show and a reattached view
 * ends up loading.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailOrderFlowView$$State$ShowLoadingCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;

    public DetailOrderFlowView$$State$ShowLoadingCommand(DetailOrderViewState viewState) {
        super("showLoading", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.showLoading();
    }
}
