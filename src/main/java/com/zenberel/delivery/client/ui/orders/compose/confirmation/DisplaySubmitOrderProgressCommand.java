/*
 * Queues a displaySubmitOrderProgress call without arguments.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class DisplaySubmitOrderProgressCommand
extends ViewCommand<ZenreRixConfirmationView>{

	public DisplaySubmitOrderProgressCommand(ZenreRixConfirmationViewState viewState) {
		// Shares the submitProgress tag with HideSubmitOrderProgressCommand, so
		// AddToEndSingleTagStrategy leaves only whichever of the two ran last in the queue.
		super("submitProgress", AddToEndSingleTagStrategy.class);
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.displaySubmitOrderProgress();
	}
}
