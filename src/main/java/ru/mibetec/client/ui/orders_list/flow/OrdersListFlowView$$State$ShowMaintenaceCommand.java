/*
 * Defers showMaintenance and its screen provider as a Moxy command. The provider is stored so the
 * command can be replayed to a view that attaches later; the one-execution strategy then drops it
 * after one application.
 */
package ru.mibetec.client.ui.orders_list.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.base.ui.base.FragmentViewProvider;

public class OrdersListFlowView$$State$ShowMaintenaceCommand extends ViewCommand<OrdersListFlowMvpView> {
    final OrdersListFlowViewState viewState;
    public final FragmentViewProvider screen;

    public OrdersListFlowView$$State$ShowMaintenaceCommand(OrdersListFlowViewState $state, FragmentViewProvider screen) {
        super("showMaintenace", OneExecutionStateStrategy.class);
        viewState = $state;

        this.screen = screen;
    }

    @Override
    public void apply(OrdersListFlowMvpView $view) {
        $view.showMaintenance(screen);
    }
}
