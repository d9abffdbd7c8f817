package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight;

import java.util.List;

import moxy.MvpView;

public interface TransportAndWeightView extends MvpView {
	
	/**
	 * Shown once per call; not replayed after a view has received it.
	 */
	void displayWeightSelection(String title, List items);
	
	void displayTransportTypeSelection(String title, List items);
	
	void displayViewModel(ZenreRixTransportAndWeightViewModel viewModel);
}
