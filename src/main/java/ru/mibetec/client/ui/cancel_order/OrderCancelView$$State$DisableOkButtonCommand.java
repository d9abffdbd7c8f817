/*
 * Moxy command that disables the OK button. It shares the okButton tag with the enable command, so
 * the tag strategy keeps only the newer of the two for replay.
 */
package ru.mibetec.client.ui.cancel_order;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrderCancelView$$State$DisableOkButtonCommand extends ViewCommand<OrderCancelView> {
    final OrderCancelViewState viewState;

    public OrderCancelView$$State$DisableOkButtonCommand(OrderCancelViewState viewState) {
        super("okButton", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
        mvpView.disableOkButton();
    }
}
