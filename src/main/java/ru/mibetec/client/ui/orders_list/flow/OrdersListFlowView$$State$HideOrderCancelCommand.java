/*
 * Queues a hideOrderCancel call as an argument-free Moxy ViewCommand. The one-execution strategy
 * keeps it while no view is attached and removes it once a view has received it.
 */
package ru.mibetec.client.ui.orders_list.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OrdersListFlowView$$State$HideOrderCancelCommand extends ViewCommand<OrdersListFlowMvpView> {
    final OrdersListFlowViewState viewState;

    public OrdersListFlowView$$State$HideOrderCancelCommand(OrdersListFlowViewState $state) {
        super("hideOrderCancel", OneExecutionStateStrategy.class);
        viewState = $state;

    }

    @Override
    public void apply(OrdersListFlowMvpView $view) {
        $view.hideOrderCancel();
    }
}
