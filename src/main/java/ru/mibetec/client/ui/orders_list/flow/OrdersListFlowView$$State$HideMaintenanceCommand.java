/*
 * Queues a hideMaintenance call as a Moxy ViewCommand with no arguments. Under the one-execution
 * strategy it waits in the queue while no view is attached and is dropped after one delivery.
 */
package ru.mibetec.client.ui.orders_list.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OrdersListFlowView$$State$HideMaintenanceCommand extends ViewCommand<OrdersListFlowMvpView> {
    final OrdersListFlowViewState viewState;

    public OrdersListFlowView$$State$HideMaintenanceCommand(OrdersListFlowViewState $state) {
        super("hideMaintenance", OneExecutionStateStrategy.class);
        viewState = $state;

    }

    @Override
    public void apply(OrdersListFlowMvpView $view) {
        $view.hideMaintenance();
    }
}
