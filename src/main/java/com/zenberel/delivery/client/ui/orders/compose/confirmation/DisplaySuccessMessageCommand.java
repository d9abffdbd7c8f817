/*
 * Carries a message for one displaySuccessMessage call.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DisplaySuccessMessageCommand
extends ViewCommand<ZenreRixConfirmationView>{
	public final String message;

	public DisplaySuccessMessageCommand(ZenreRixConfirmationViewState viewState, String message) {
		// OneExecutionStateStrategy applies it once to the attached views, or to views attaching
		// later if none is present, and then forgets it.
		super("displaySuccessMessage", OneExecutionStateStrategy.class);
		this.message = message;
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.displaySuccessMessage(this.message);
	}
}
