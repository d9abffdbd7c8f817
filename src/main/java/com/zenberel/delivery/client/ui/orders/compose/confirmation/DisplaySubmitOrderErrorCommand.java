/*
 * Carries a message for one displaySubmitOrderError call on the confirmation view.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DisplaySubmitOrderErrorCommand
extends ViewCommand<ZenreRixConfirmationView>{
	public final String message;

	public DisplaySubmitOrderErrorCommand(ZenreRixConfirmationViewState viewState, String message) {
		// One-shot: OneExecutionStateStrategy holds it until a view is attached, applies it once,
		// then removes it from the queue.
		super("displaySubmitOrderError", OneExecutionStateStrategy.class);
		this.message = message;
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.displaySubmitOrderError(this.message);
	}
}
