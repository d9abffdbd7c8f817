/*
 * Queued Moxy command that calls exit on an OrdersListView.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrdersListView$$State$ExitCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$ExitCommand(OrdersListViewState viewState) {
        // AddToEndSingleStrategy keeps only the newest ExitCommand in the queue, and that one is
        // replayed to each view that attaches later.
        super("exit", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final OrdersListViewState viewState;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.exit();
    }
}
