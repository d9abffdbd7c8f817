/*
 * Queued Moxy command that calls hideClearSearchButton on an OrdersListView.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrdersListView$$State$HideClearSearchButtonCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$HideClearSearchButtonCommand(OrdersListViewState viewState) {
        // Shares the tag clearSearchVisibility with ShowClearSearchButtonCommand.
        // AddToEndSingleTagStrategy keeps only the newest of the two, so a reattached view gets
        // the last visibility.
        super("clearSearchVisibility", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final OrdersListViewState viewState;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.hideClearSearchButton();
    }
}
