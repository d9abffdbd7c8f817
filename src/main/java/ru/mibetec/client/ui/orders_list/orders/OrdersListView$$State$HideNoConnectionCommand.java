/*
 * Queued Moxy command that calls hideNoConnection on an OrdersListView.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrdersListView$$State$HideNoConnectionCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$HideNoConnectionCommand(OrdersListViewState viewState) {
        // Shares the tag noConnection with ShowNoConnectionCommand. Only the newest of the two
        // stays queued for views that attach later.
        super("noConnection", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final OrdersListViewState viewState;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.hideNoConnection();
    }
}
