/*
 * Queued Moxy command that calls showNoConnection on an OrdersListView.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrdersListView$$State$ShowNoConnectionCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$ShowNoConnectionCommand(OrdersListViewState viewState) {
        // Shares the tag noConnection with HideNoConnectionCommand. Only the newest of the two is
        // replayed to views that attach later.
        super("noConnection", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final OrdersListViewState viewState;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.showNoConnection();
    }
}
