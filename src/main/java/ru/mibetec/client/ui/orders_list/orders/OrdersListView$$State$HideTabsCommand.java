/*
 * Queued Moxy command that calls hideTabs on an OrdersListView.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrdersListView$$State$HideTabsCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$HideTabsCommand(OrdersListViewState viewState) {
        // Shares the tag tabs with ShowTabsCommand. The tag strategy replaces whichever of the two
        // was queued before.
        super("tabs", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final OrdersListViewState viewState;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.hideTabs();
    }
}
