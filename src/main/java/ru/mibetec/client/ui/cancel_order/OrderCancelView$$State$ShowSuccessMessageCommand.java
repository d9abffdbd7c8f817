/*
 * Moxy command that shows a success text. The one-execution strategy shows the text once, holding
 * it until a view attaches when none is present, and then drops it so it is not repeated.
 */
package ru.mibetec.client.ui.cancel_order;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OrderCancelView$$State$ShowSuccessMessageCommand extends ViewCommand<OrderCancelView> {
    final OrderCancelViewState viewState;

    public final String text;

    public OrderCancelView$$State$ShowSuccessMessageCommand(OrderCancelViewState viewState, String text) {
        super("showSuccessMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
        mvpView.showSuccessMessage(text);
    }
}
