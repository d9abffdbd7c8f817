/*
 * Queues a hideSubmitOrderProgress call with no arguments.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class HideSubmitOrderProgressCommand
extends ViewCommand<ZenreRixConfirmationView>{

	public HideSubmitOrderProgressCommand(ZenreRixConfirmationViewState viewState) {
		// The submitProgress tag pairs this with DisplaySubmitOrderProgressCommand: under
		// AddToEndSingleTagStrategy the queue holds at most one of the two.
		super("submitProgress", AddToEndSingleTagStrategy.class);
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.hideSubmitOrderProgress();
	}
}
