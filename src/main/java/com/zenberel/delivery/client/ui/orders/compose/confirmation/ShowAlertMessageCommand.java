/*
 * Carries an AlertMessage for one showAlertMessage call on the confirmation view.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import app.dialog.AlertMessage;

public class ShowAlertMessageCommand
extends ViewCommand<ZenreRixConfirmationView>{
	public final AlertMessage message;

	public ShowAlertMessageCommand(ZenreRixConfirmationViewState viewState, AlertMessage alertMessage) {
		// OneExecutionStateStrategy shows the alert once; it is queued if no view is attached and
		// removed after being applied.
		super("showAlertMessage", OneExecutionStateStrategy.class);
		this.message = alertMessage;
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.showAlertMessage(this.message);
	}
}
