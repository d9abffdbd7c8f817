/*
 * Queues a hideAgreementText call with no data.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class HideAgreementTextCommand
extends ViewCommand<ZenreRixConfirmationView>{

	public HideAgreementTextCommand(ZenreRixConfirmationViewState viewState) {
		// AddToEndSingleStrategy replaces only older hide commands, so a queued
		// DisplayAgreementTextCommand stays too. Replay follows queue order, so whichever of the
		// two was queued last is applied last.
		super("hideAgreementText", AddToEndSingleStrategy.class);
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.hideAgreementText();
	}
}
