/*
 * Queues a displayCalculationLoadingProgress call for the confirmation view.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class DisplayCalculationLoadingProgressCommand
extends ViewCommand<ZenreRixConfirmationView>{

	public DisplayCalculationLoadingProgressCommand(ZenreRixConfirmationViewState viewState) {
		// The calculationProgress tag is shared with HideCalculationLoadingProgressCommand.
		// AddToEndSingleTagStrategy drops any queued command with that tag, so only the latest
		// show or hide survives.
		super("calculationProgress", AddToEndSingleTagStrategy.class);
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.displayCalculationLoadingProgress();
	}
}
