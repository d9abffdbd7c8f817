/*
 * Queued Moxy command that calls showTabs on an OrdersListView.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrdersListView$$State$ShowTabsCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$ShowTabsCommand(OrdersListViewState viewState) {
        // Shares the tag tabs with HideTabsCommand. For hide then show, only this command remains
        // queued.
        super("tabs", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final OrdersListViewState viewState;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.showTabs();
    }
}
