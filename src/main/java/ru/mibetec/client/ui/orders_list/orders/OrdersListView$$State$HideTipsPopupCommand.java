/*
 * Queued Moxy command that calls hideTipsPopup on an OrdersListView.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OrdersListView$$State$HideTipsPopupCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$HideTipsPopupCommand(OrdersListViewState viewState) {
        // OneExecutionStateStrategy runs it once and then removes it, so a view that attaches
        // later does not get the call again.
        super("hideTipsPopup", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    final OrdersListViewState viewState;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.hideTipsPopup();
    }
}
