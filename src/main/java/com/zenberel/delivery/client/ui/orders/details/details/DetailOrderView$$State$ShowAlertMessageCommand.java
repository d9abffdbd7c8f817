/*
 * Carries an AlertMessage to DetailOrderView.showAlertMessage. OneExecutionStateStrategy removes
 * the command from the queue after it has been applied, so the alert is shown once and is not
 * repeated when a view reattaches.
 */
package com.zenberel.delivery.client.ui.orders.details.details;

import app.dialog.AlertMessage;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DetailOrderView$$State$ShowAlertMessageCommand extends ViewCommand<DetailOrderView> {
    public DetailOrderView$$State$ShowAlertMessageCommand(DetailOrderViewState viewState, AlertMessage message) {
        super("showAlertMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.message = message;
    }

    final DetailOrderViewState viewState;
    public final AlertMessage message;

    @Override
    public void apply(DetailOrderView object) {
        object.showAlertMessage(message);
    }
}
