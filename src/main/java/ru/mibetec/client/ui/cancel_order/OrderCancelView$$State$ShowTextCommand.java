/*
 * Moxy command that shows the given text. It shares the text tag with the hide-text command, so
 * the queue keeps only the latest of the two, including its text.
 */
package ru.mibetec.client.ui.cancel_order;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrderCancelView$$State$ShowTextCommand extends ViewCommand<OrderCancelView> {
    final OrderCancelViewState viewState;

    public final String text;

    public OrderCancelView$$State$ShowTextCommand(OrderCancelViewState viewState, String text) {
        super("text", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
        mvpView.showText(text);
    }
}
