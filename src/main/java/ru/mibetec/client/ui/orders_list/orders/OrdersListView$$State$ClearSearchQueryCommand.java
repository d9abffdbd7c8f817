/*
 * Queued Moxy command that calls clearSearchQuery on an OrdersListView.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OrdersListView$$State$ClearSearchQueryCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$ClearSearchQueryCommand(OrdersListViewState viewState) {
        // OneExecutionStateStrategy runs it once and then removes it, so a view that attaches
        // later does not get its query cleared again.
        super("clearSearchQuery", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    final OrdersListViewState viewState;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.clearSearchQuery();
    }
}
