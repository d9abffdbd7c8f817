/*
 * Queued Moxy command that calls setNewYearMode on an OrdersListView.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrdersListView$$State$SetNewYearModeCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$SetNewYearModeCommand(OrdersListViewState viewState) {
        // AddToEndSingleStrategy keeps a single copy of this command, which is replayed to each
        // view that attaches later.
        super("setNewYearMode", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final OrdersListViewState viewState;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.setNewYearMode();
    }
}
