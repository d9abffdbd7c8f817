/*
 * Queued Moxy command that calls hideCreateBuyoutOrderButton on an OrdersListView.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrdersListView$$State$HideCreateBuyoutOrderButtonCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$HideCreateBuyoutOrderButtonCommand(OrdersListViewState viewState) {
        // Shares the tag buyoutOrderButton with ShowCreateBuyoutOrderButtonCommand. For show then
        // hide, the queue keeps only this hide command for later views.
        super("buyoutOrderButton", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final OrdersListViewState viewState;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.hideCreateBuyoutOrderButton();
    }
}
