/*
 * Moxy command that carries the text for setCancelText. Under the add-to-end-single strategy, each
 * new call replaces the queued one, so a view restored after several calls sees only the last
 * value.
 */
package ru.mibetec.client.ui.cancel_order;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderCancelView$$State$SetCancelTextCommand extends ViewCommand<OrderCancelView> {
    final OrderCancelViewState viewState;

    public final String text;

    public OrderCancelView$$State$SetCancelTextCommand(OrderCancelViewState viewState, String text) {
        super("setCancelText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
        mvpView.setCancelText(text);
    }
}
