/*
 * Carries the submit button's title text for a displaySubmitOrderButtonTitle call.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DisplaySubmitOrderButtonTitleCommand
extends ViewCommand<ZenreRixConfirmationView>{
	public final String title;

	public DisplaySubmitOrderButtonTitleCommand(ZenreRixConfirmationViewState viewState, String title) {
		// AddToEndSingleStrategy keeps a single queued title, the newest, which is replayed
		// whenever a view attaches.
		super("displaySubmitOrderButtonTitle", AddToEndSingleStrategy.class);
		this.title = title;
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.displaySubmitOrderButtonTitle(this.title);
	}
}
