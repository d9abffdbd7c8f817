/*
 * Moxy command that carries a visibility flag for setButtonsVisibility. The add-to-end-single
 * strategy keeps only the newest command of this class, so after true and then false, a reattached
 * view receives just false.
 */
package ru.mibetec.client.ui.cancel_order;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderCancelView$$State$SetButtonsVisibilityCommand extends ViewCommand<OrderCancelView> {
    final OrderCancelViewState viewState;

    public final boolean visible;

    public OrderCancelView$$State$SetButtonsVisibilityCommand(OrderCancelViewState viewState, boolean visible) {
        super("setButtonsVisibility", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.visible = visible;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
        mvpView.setButtonsVisibility(visible);
    }
}
