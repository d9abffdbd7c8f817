/*
 * Carries a title and an item list for one displayWeightSelection call, queued by the weight view
 * state.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.base.utils.Item;

public class DisplayWeightSelectionCommand
extends ViewCommand<ZenreRixWeightMvpView>{
	public final String title;
	public final List<Item> items;

	public DisplayWeightSelectionCommand(ZenreRixWeightViewState viewState, String title, List<Item> items) {
		// OneExecutionStateStrategy applies it once: it is queued while no view is attached and
		// dropped after applying, so the selection is not replayed when a view reattaches.
		super("displayWeightSelection", OneExecutionStateStrategy.class);
		this.title = title;
		this.items = items;
	}

	@Override
	public void apply(ZenreRixWeightMvpView zenreRixWeightMvpView) {
		zenreRixWeightMvpView.displayWeightSelection(this.title, this.items);
	}
}
