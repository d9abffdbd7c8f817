/*
 * Hands the OrderDetails given to the constructor to openRepeatOrderScreen on the attached view.
 * Under the one-execution strategy it leaves the queue after one run, so the repeat screen does
 * not reopen after reattachment.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.model.order.local.OrderDetails;

public class DetailOrderFlowView$$State$OpenRepeatOrderScreenCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;
    public final OrderDetails order;

    public DetailOrderFlowView$$State$OpenRepeatOrderScreenCommand(DetailOrderViewState viewState, OrderDetails order) {
        super("openRepeatOrderScreen", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.order = order;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        viewToApplyCommand.openRepeatOrderScreen(this.order);
    }
}
