/*
 * Moxy command that shows the loading indicator. It shares the loading tag with the hide command,
 * so only whichever of the two was called last stays queued for replay.
 */
package ru.mibetec.client.ui.cancel_order;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrderCancelView$$State$ShowLoadingCommand extends ViewCommand<OrderCancelView> {
    final OrderCancelViewState viewState;

    public OrderCancelView$$State$ShowLoadingCommand(OrderCancelViewState viewState) {
        super("loading", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
        mvpView.showLoading();
    }
}
