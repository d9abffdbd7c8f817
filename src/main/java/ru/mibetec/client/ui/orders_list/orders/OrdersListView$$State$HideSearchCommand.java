/*
 * Queued Moxy command that calls hideSearch on an OrdersListView.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrdersListView$$State$HideSearchCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$HideSearchCommand(OrdersListViewState viewState) {
        // Shares the tag searchVisibility with ShowSearchCommand. After showSearch then
        // hideSearch, only this command remains in the queue.
        super("searchVisibility", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final OrdersListViewState viewState;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.hideSearch();
    }
}
