/*
 * Queued view command that calls hideOrderCancel on DetailOrderView. It carries no data and runs
 * once; after it has been applied it leaves the queue and is not replayed to later views.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderFlowView$$State$HideOrderCancelCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;

    public DetailOrderFlowView$$State$HideOrderCancelCommand(DetailOrderViewState viewState) {
        super("hideOrderCancel", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.hideOrderCancel();
    }
}
