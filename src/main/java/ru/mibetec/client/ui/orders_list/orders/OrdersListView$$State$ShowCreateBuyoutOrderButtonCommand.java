/*
 * Queued Moxy command that calls showCreateBuyoutOrderButton on an OrdersListView.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrdersListView$$State$ShowCreateBuyoutOrderButtonCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$ShowCreateBuyoutOrderButtonCommand(OrdersListViewState viewState) {
        // Shares the tag buyoutOrderButton with HideCreateBuyoutOrderButtonCommand. The tag
        // strategy keeps only the newest of the pair for reattached views.
        super("buyoutOrderButton", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final OrdersListViewState viewState;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.showCreateBuyoutOrderButton();
    }
}
