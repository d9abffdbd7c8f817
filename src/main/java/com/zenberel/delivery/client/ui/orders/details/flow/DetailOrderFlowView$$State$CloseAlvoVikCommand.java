/*
 * Queued view command that calls closeAlvoVik on the attached DetailOrderView. Its one-execution
 * strategy removes it from the queue after it runs, so views attached later never see it.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderFlowView$$State$CloseAlvoVikCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;

    public DetailOrderFlowView$$State$CloseAlvoVikCommand(DetailOrderViewState viewState) {
        super("closeAlvoVik", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.closeAlvoVik();
    }
}
