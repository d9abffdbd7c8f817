/*
 * Records a callPhone request as a Moxy ViewCommand so the view state can queue it and replay it
 * onto a view. The one-execution strategy keeps the command only until it has been applied once.
 */
package ru.mibetec.client.ui.orders_list.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OrdersListFlowView$$State$CallPhoneCommand extends ViewCommand<OrdersListFlowMvpView> {
    final OrdersListFlowViewState viewState;
    public final String phone;

    public OrdersListFlowView$$State$CallPhoneCommand(OrdersListFlowViewState $state, String phone) {
        super("callPhone", OneExecutionStateStrategy.class);
        viewState = $state;

        this.phone = phone;
    }

    @Override
    public void apply(OrdersListFlowMvpView $view) {
        $view.callPhone(phone);
    }
}
