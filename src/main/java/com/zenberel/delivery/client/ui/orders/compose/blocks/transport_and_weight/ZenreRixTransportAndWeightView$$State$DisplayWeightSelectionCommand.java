/*
 * Holds one weight choice list and its title, for TransportAndWeightViewState to deliver to a
 * view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ru.mibetec.base.utils.Item;

public class ZenreRixTransportAndWeightView$$State$DisplayWeightSelectionCommand extends ViewCommand<TransportAndWeightView> {
	public final String title;
	public final List<Item> items;

	public ZenreRixTransportAndWeightView$$State$DisplayWeightSelectionCommand(TransportAndWeightViewState TransportAndWeightViewState, String title, List items) {
		// The command runs once through OneExecutionStateStrategy. If no view is attached, it
		// waits in the queue and runs on the next attach.
		super("displayWeightSelection", OneExecutionStateStrategy.class);
		this.viewState = TransportAndWeightViewState;
		this.title = title;
		// Elements are expected to be Item; the raw List is stored without a check.
		this.items = items;
	}

	final TransportAndWeightViewState viewState;

	@Override
	public void apply(TransportAndWeightView mvpView) {
		mvpView.displayWeightSelection(this.title, this.items);
	}
}
