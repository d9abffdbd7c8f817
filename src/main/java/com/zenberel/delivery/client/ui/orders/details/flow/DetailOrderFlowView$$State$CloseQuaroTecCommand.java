/*
 * Queued view command that calls closeQuaroTec on the attached DetailOrderView. Under the
 * one-execution strategy it runs once and is then dropped, so a reattached view does not replay
 * it.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderFlowView$$State$CloseQuaroTecCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;

    public DetailOrderFlowView$$State$CloseQuaroTecCommand(DetailOrderViewState viewState) {
        super("closeQuaroTec", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.closeQuaroTec();
    }
}
