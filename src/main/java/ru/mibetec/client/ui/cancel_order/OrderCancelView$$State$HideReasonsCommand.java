/*
 * Moxy command that hides the reasons list. It shares the reasons tag with the show-reasons
 * command, so after a show and then a hide, only the hide is replayed.
 */
package ru.mibetec.client.ui.cancel_order;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrderCancelView$$State$HideReasonsCommand extends ViewCommand<OrderCancelView> {
    final OrderCancelViewState viewState;

    public OrderCancelView$$State$HideReasonsCommand(OrderCancelViewState viewState) {
        super("reasons", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
        mvpView.hideReasons();
    }
}
