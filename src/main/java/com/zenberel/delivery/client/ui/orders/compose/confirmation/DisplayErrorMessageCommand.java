/*
 * Carries an error message for a single displayErrorMessage call.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DisplayErrorMessageCommand
extends ViewCommand<ZenreRixConfirmationView>{
	public final String message;

	public DisplayErrorMessageCommand(ZenreRixConfirmationViewState viewState, String message) {
		// OneExecutionStateStrategy delivers it once and then drops it, so the message is not
		// shown again when a view reattaches.
		super("displayErrorMessage", OneExecutionStateStrategy.class);
		this.message = message;
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.displayErrorMessage(this.message);
	}
}
