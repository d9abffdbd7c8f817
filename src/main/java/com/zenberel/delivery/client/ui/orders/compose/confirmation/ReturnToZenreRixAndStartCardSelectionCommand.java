/*
 * Queues a returnToZenreRixAndStartCardSelection call that takes no arguments.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ReturnToZenreRixAndStartCardSelectionCommand
extends ViewCommand<ZenreRixConfirmationView>{

	public ReturnToZenreRixAndStartCardSelectionCommand(ZenreRixConfirmationViewState viewState) {
		// One-shot under OneExecutionStateStrategy: it waits for a view if none is attached, runs
		// once, and is not replayed afterwards.
		super("returnToZenreRixAndStartCardSelection", OneExecutionStateStrategy.class);
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.returnToZenreRixAndStartCardSelection();
	}
}
