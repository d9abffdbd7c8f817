/*
 * Moxy command that hides the OK button. The okVisibility tag is shared with the show-OK command,
 * so only the latest visibility change survives in the queue.
 */
package ru.mibetec.client.ui.cancel_order;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrderCancelView$$State$HideOkButtonCommand extends ViewCommand<OrderCancelView> {
    final OrderCancelViewState viewState;

    public OrderCancelView$$State$HideOkButtonCommand(OrderCancelViewState viewState) {
        super("okVisibility", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
        mvpView.hideOkButton();
    }
}
