/*
 * Moxy command that shows the OK button with the given text. It shares the okVisibility tag with
 * the hide-OK command, so only the latest show or hide, with its text, is replayed.
 */
package ru.mibetec.client.ui.cancel_order;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrderCancelView$$State$ShowOkButtonCommand extends ViewCommand<OrderCancelView> {
    final OrderCancelViewState viewState;

    public final String text;

    public OrderCancelView$$State$ShowOkButtonCommand(OrderCancelViewState viewState, String text) {
        super("okVisibility", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
        mvpView.showOkButton(text);
    }
}
