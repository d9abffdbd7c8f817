/*
 * Queued Moxy command that calls setTitle on an OrdersListView with the stored text.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrdersListView$$State$SetTitleCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$SetTitleCommand(OrdersListViewState viewState, String text) {
        // AddToEndSingleStrategy keeps only the newest SetTitleCommand, so a view that attaches
        // later gets only the last title.
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final OrdersListViewState viewState;
    public final String text;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.setTitle(this.text);
    }
}
