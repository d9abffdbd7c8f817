/*
 * Queued Moxy command that calls showClearSearchButton on an OrdersListView.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrdersListView$$State$ShowClearSearchButtonCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$ShowClearSearchButtonCommand(OrdersListViewState viewState) {
        // Shares the tag clearSearchVisibility with HideClearSearchButtonCommand. For hide then
        // show, the queue keeps only this show command for later views.
        super("clearSearchVisibility", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final OrdersListViewState viewState;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.showClearSearchButton();
    }
}
