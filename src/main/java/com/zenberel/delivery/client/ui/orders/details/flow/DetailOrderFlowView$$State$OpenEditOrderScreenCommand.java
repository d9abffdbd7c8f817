/*
 * Hands the OrderDetails given to the constructor to openEditOrderScreen on the attached view. The
 * one-execution strategy keeps a reattached view from opening the edit screen a second time.
 */
package com.zenberel.delivery.client.ui.orders.details.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.model.order.local.OrderDetails;

public class DetailOrderFlowView$$State$OpenEditOrderScreenCommand extends ViewCommand<DetailOrderView> {
    final DetailOrderViewState viewState;
    public final OrderDetails order;

    public DetailOrderFlowView$$State$OpenEditOrderScreenCommand(DetailOrderViewState viewState, OrderDetails order) {
        super("openEditOrderScreen", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.order = order;
    }

    @Override
    public void apply(DetailOrderView viewToApplyCommand) {
        // The order object is passed through as stored; apply does no check or conversion of it.
        viewToApplyCommand.openEditOrderScreen(this.order);
    }
}
