/*
 * Defers showOrderCancel and its screen provider as a Moxy command. The stored provider lets a
 * view that attaches later receive the same screen; the one-execution strategy removes the command
 * after it has been applied once.
 */
package ru.mibetec.client.ui.orders_list.flow;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.base.ui.base.FragmentViewProvider;

public class OrdersListFlowView$$State$ShowOrderCancelCommand extends ViewCommand<OrdersListFlowMvpView> {
    final OrdersListFlowViewState viewState;
    public final FragmentViewProvider screen;

    public OrdersListFlowView$$State$ShowOrderCancelCommand(OrdersListFlowViewState $state, FragmentViewProvider screen) {
        super("showOrderCancel", OneExecutionStateStrategy.class);
        viewState = $state;

        this.screen = screen;
    }

    @Override
    public void apply(OrdersListFlowMvpView $view) {
        $view.showOrderCancel(screen);
    }
}
