/*
 * Queued Moxy command that calls lockTitleToExpandedState on an OrdersListView.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrdersListView$$State$LockTitleToExpandedStateCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$LockTitleToExpandedStateCommand(OrdersListViewState viewState) {
        // Shares the tag titleState with UnlockTitleStateCommand. The tag strategy keeps only the
        // newest of lock and unlock for reattached views.
        super("titleState", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final OrdersListViewState viewState;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.lockTitleToExpandedState();
    }
}
