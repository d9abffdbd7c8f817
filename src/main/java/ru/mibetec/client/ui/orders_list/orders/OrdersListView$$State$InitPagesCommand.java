/*
 * Queued Moxy command that calls initPages on an OrdersListView.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrdersListView$$State$InitPagesCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$InitPagesCommand(OrdersListViewState viewState) {
        // AddToEndSingleStrategy keeps only the newest InitPagesCommand, which is replayed to each
        // view that attaches later.
        super("initPages", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final OrdersListViewState viewState;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.initPages();
    }
}
