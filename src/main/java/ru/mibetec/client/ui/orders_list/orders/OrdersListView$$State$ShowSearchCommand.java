/*
 * Queued Moxy command that calls showSearch on an OrdersListView.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrdersListView$$State$ShowSearchCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$ShowSearchCommand(OrdersListViewState viewState) {
        // Shares the tag searchVisibility with HideSearchCommand, so queuing this command replaces
        // any earlier hide command.
        super("searchVisibility", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final OrdersListViewState viewState;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.showSearch();
    }
}
