/*
 * Carries a price as a String for one displayPrice call.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DisplayPriceCommand
extends ViewCommand<ZenreRixConfirmationView>{
	public final String price;

	public DisplayPriceCommand(ZenreRixConfirmationViewState viewState, String price) {
		// Only the newest price stays queued under AddToEndSingleStrategy, and a reattached view
		// receives that one.
		super("displayPrice", AddToEndSingleStrategy.class);
		this.price = price;
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.displayPrice(this.price);
	}
}
