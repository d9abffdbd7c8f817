/*
 * Carries agreement text for one displayAgreementText call on the confirmation view.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DisplayAgreementTextCommand
extends ViewCommand<ZenreRixConfirmationView>{
	public final CharSequence agreement;

	public DisplayAgreementTextCommand(ZenreRixConfirmationViewState viewState, CharSequence agreement) {
		// AddToEndSingleStrategy keeps just the newest agreement text queued, so a reattached view
		// shows the last text set.
		super("displayAgreementText", AddToEndSingleStrategy.class);
		this.agreement = agreement;
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.displayAgreementText(this.agreement);
	}
}
