/*
 * Queued Moxy command that calls setCurrentPageSearchQuery on an OrdersListView with the stored
 * query string.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrdersListView$$State$SetCurrentPageSearchQueryCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$SetCurrentPageSearchQueryCommand(OrdersListViewState viewState, String query) {
        // AddToEndSingleStrategy replaces any earlier queued query command. Typing "a" then "ab"
        // leaves only "ab" to replay to a view that attaches later.
        super("setCurrentPageSearchQuery", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.query = query;
    }

    final OrdersListViewState viewState;
    public final String query;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.setCurrentPageSearchQuery(this.query);
    }
}
