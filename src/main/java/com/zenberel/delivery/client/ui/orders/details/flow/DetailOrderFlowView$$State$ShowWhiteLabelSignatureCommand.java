/*
 * Hands the stored OrderDetails to showWhiteLabelSignature on the attached view. Under the
 * one-execution strategy it runs once, waiting in the queue if no view is attached, then leaves
 * it, so closeWhiteLabelSignature is never undone by a replay.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.model.order.local.OrderDetails;

public class DetailOrderFlowView$$State$ShowWhiteLabelSignatureCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;
    public final OrderDetails order;

    public DetailOrderFlowView$$State$ShowWhiteLabelSignatureCommand(DetailOrderViewState viewState, OrderDetails order) {
        super("showWhiteLabelSignature", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.order = order;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.showWhiteLabelSignature(this.order);
    }
}
