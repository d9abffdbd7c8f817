/*
 * Moxy command that hides the loading indicator. It shares the loading tag with the show command,
 * so a reattached view replays only whichever of the two came last.
 */
package ru.mibetec.client.ui.cancel_order;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrderCancelView$$State$HideLoadingCommand extends ViewCommand<OrderCancelView> {
    final OrderCancelViewState viewState;

    public OrderCancelView$$State$HideLoadingCommand(OrderCancelViewState viewState) {
        super("loading", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
        mvpView.hideLoading();
    }
}
