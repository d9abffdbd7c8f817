/*
 * Queued Moxy command that calls unlockTitleState on an OrdersListView.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrdersListView$$State$UnlockTitleStateCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$UnlockTitleStateCommand(OrdersListViewState viewState) {
        // Shares the tag titleState with LockTitleToExpandedStateCommand, so queuing this command
        // removes any earlier lock command from the queue.
        super("titleState", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final OrdersListViewState viewState;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.unlockTitleState();
    }
}
