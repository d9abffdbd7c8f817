/*
 * Queued Moxy command that calls showTipsPopup on an OrdersListView with the stored popup text.
 */
package ru.mibetec.client.ui.orders_list.orders;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OrdersListView$$State$ShowTipsPopupCommand extends ViewCommand<OrdersListView> {
    public OrdersListView$$State$ShowTipsPopupCommand(OrdersListViewState viewState, String text) {
        // OneExecutionStateStrategy runs it once and then removes it, so the popup text is not
        // shown again to a view that attaches later.
        super("showTipsPopup", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final OrdersListViewState viewState;
    public final String text;

    @Override
    public void apply(OrdersListView mvpView) {
        mvpView.showTipsPopup(this.text);
    }
}
