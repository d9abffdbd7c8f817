/*
 * Queued Moxy command that calls showLoadingProgress on an OrdersListView.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrdersListView$$State$ShowLoadingProgressCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$ShowLoadingProgressCommand(OrdersListViewState viewState) {
        // Shares the tag loadingProgress with HideLoadingProgressCommand, so queuing this command
        // removes any earlier hide command from the queue.
        super("loadingProgress", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final OrdersListViewState viewState;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.showLoadingProgress();
    }
}
