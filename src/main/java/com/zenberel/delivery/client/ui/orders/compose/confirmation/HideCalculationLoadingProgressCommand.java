/*
 * Queues a hideCalculationLoadingProgress call.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class HideCalculationLoadingProgressCommand
extends ViewCommand<ZenreRixConfirmationView>{

	public HideCalculationLoadingProgressCommand(ZenreRixConfirmationViewState viewState) {
		// Uses the same calculationProgress tag as DisplayCalculationLoadingProgressCommand.
		// AddToEndSingleTagStrategy removes the queued show, so a reattached view receives only
		// the hide.
		super("calculationProgress", AddToEndSingleTagStrategy.class);
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.hideCalculationLoadingProgress();
	}
}
