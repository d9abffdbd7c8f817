/*
 * Moxy command that hides the text. It shares the text tag with the show-text command, so the
 * queue keeps only the most recent of the two.
 */
package ru.mibetec.client.ui.cancel_order;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrderCancelView$$State$HideTextCommand extends ViewCommand<OrderCancelView> {
    final OrderCancelViewState viewState;

    public OrderCancelView$$State$HideTextCommand(OrderCancelViewState viewState) {
        super("text", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
        mvpView.hideText();
    }
}
