/*
 * Queued Moxy command that calls hideLoadingProgress on an OrdersListView.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrdersListView$$State$HideLoadingProgressCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$HideLoadingProgressCommand(OrdersListViewState viewState) {
        // Shares the tag loadingProgress with ShowLoadingProgressCommand. The tag strategy keeps
        // only the newest of the pair, so a reattached view never gets both.
        super("loadingProgress", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    final OrdersListViewState viewState;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.hideLoadingProgress();
    }
}
