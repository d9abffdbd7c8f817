/*
 * Moxy command that shows an AlertMessage. With the one-execution strategy, the command runs once
 * on an attached view, or waits until the next view attaches, and is then dropped, so a reattached
 * view does not show it again.
 */
package ru.mibetec.client.ui.cancel_order;

import app.dialog.AlertMessage;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OrderCancelView$$State$ShowAlertMessageCommand extends ViewCommand<OrderCancelView> {
    final OrderCancelViewState viewState;

    public final AlertMessage message;

    public OrderCancelView$$State$ShowAlertMessageCommand(OrderCancelViewState viewState, AlertMessage alertMessage) {
        super("showAlertMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.message = alertMessage;
    }

    @Override
    public void apply(OrderCancelView mvpView) {
        mvpView.showAlertMessage(message);
    }
}
