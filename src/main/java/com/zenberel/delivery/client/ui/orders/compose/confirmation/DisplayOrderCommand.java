/*
 * Carries the order's list of view items for a displayOrder call on the confirmation view.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import java.util.List;

import adapter.ViewItem;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DisplayOrderCommand
extends ViewCommand<ZenreRixConfirmationView>{
	public final List<? extends ViewItem> items;

	public DisplayOrderCommand(ZenreRixConfirmationViewState viewState, List<? extends ViewItem> items) {
		// AddToEndSingleStrategy replaces any earlier queued list, so a reattached view rebuilds
		// from the latest items only.
		super("displayOrder", AddToEndSingleStrategy.class);
		this.items = items;
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.displayOrder(this.items);
	}
}
