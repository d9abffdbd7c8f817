/*
 * Moxy command that carries the title for setTitle. The add-to-end-single strategy keeps only the
 * most recent title command queued, so reattached views are replayed just that title.
 */
package ru.mibetec.client.ui.cancel_order;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderCancelView$$State$SetTitleCommand extends ViewCommand<OrderCancelView> {
    final OrderCancelViewState viewState;

    public final String text;

    public OrderCancelView$$State$SetTitleCommand(OrderCancelViewState viewState, String text) {
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
        mvpView.setTitle(text);
    }
}
