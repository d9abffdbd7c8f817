/*
 * Moxy command that shows an error text. Its one-execution strategy delivers the text a single
 * time, holding it until a view attaches if needed, and does not replay it afterwards.
 */
package ru.mibetec.client.ui.cancel_order;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OrderCancelView$$State$ShowErrorMessageCommand extends ViewCommand<OrderCancelView> {
    final OrderCancelViewState viewState;

    public final String text;

    public OrderCancelView$$State$ShowErrorMessageCommand(OrderCancelViewState viewState, String text) {
        super("showErrorMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
        mvpView.showErrorMessage(text);
    }
}
