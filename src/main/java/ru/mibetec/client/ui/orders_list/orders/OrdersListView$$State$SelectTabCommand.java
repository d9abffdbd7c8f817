/*
 * Queued Moxy command that calls selectTab on an OrdersListView with a stored tab position.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrdersListView$$State$SelectTabCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$SelectTabCommand(OrdersListViewState viewState, int position) {
        // Only the newest SelectTabCommand stays queued. For selectTab(0) then selectTab(2), a
        // later view receives selectTab(2) alone.
        super("selectTab", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.position = position;
    }

    final OrdersListViewState viewState;
    public final int position;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.selectTab(this.position);
    }
}
