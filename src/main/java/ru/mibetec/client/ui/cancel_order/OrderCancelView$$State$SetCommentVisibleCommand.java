/*
 * Moxy command that carries the flag for setCommentVisible. With the add-to-end-single strategy,
 * only the newest flag stays queued; for example, after false and then true, only true is replayed
 * to a reattached view.
 */
package ru.mibetec.client.ui.cancel_order;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderCancelView$$State$SetCommentVisibleCommand extends ViewCommand<OrderCancelView> {
    final OrderCancelViewState viewState;

    public final boolean visible;

    public OrderCancelView$$State$SetCommentVisibleCommand(OrderCancelViewState viewState, boolean visible) {
        super("setCommentVisible", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.visible = visible;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
        mvpView.setCommentVisible(visible);
    }
}
