/*
 * Moxy command that enables the OK button. Because it shares the okButton tag with the disable
 * command, calling disable and then enable leaves only this command queued.
 */
package ru.mibetec.client.ui.cancel_order;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class OrderCancelView$$State$EnableOkButtonCommand extends ViewCommand<OrderCancelView> {
    final OrderCancelViewState viewState;

    public OrderCancelView$$State$EnableOkButtonCommand(OrderCancelViewState viewState) {
        super("okButton", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
        mvpView.enableOkButton();
    }
}
