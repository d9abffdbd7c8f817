/*
 * Queued Moxy command that calls selectPage on an OrdersListView with a stored page position.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrdersListView$$State$SelectPageCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$SelectPageCommand(OrdersListViewState viewState, int position) {
        // AddToEndSingleStrategy keeps only the newest SelectPageCommand. For selectPage(1) then
        // selectPage(3), a reattached view gets only position 3.
        super("selectPage", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.position = position;
    }

    final OrdersListViewState viewState;
    public final int position;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.selectPage(this.position);
    }
}
