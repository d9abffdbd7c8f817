/*
 * Moxy command that carries the hint for setCommentHint. The add-to-end-single strategy keeps a
 * single queued instance, so a reattached view gets the hint from the most recent call.
 */
package ru.mibetec.client.ui.cancel_order;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderCancelView$$State$SetCommentHintCommand extends ViewCommand<OrderCancelView> {
    final OrderCancelViewState viewState;

    public final String text;

    public OrderCancelView$$State$SetCommentHintCommand(OrderCancelViewState viewState, String text) {
        super("setCommentHint", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
        mvpView.setCommentHint(text);
    }
}
