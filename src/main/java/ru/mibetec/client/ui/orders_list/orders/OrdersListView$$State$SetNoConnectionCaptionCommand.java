/*
 * Queued Moxy command that calls setNoConnectionCaption on an OrdersListView with the stored
 * caption text.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrdersListView$$State$SetNoConnectionCaptionCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$SetNoConnectionCaptionCommand(OrdersListViewState viewState, String text) {
        // Only the newest caption command stays queued, so a reattached view sees the last caption
        // set and not any earlier one.
        super("setNoConnectionCaption", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final OrdersListViewState viewState;
    public final String text;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.setNoConnectionCaption(this.text);
    }
}
