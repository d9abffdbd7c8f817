/*
 * A Moxy view contract for the transport and weight block. It shows a titled weight choice list, a
 * titled transport type choice list, or a whole view model.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight;

import java.util.List;

import moxy.MvpView;
import ru.mibetec.base.utils.Item;

public interface TransportAndWeightView extends MvpView {
	
	void displayWeightSelection(String title, List<Item> items);
	
	void displayTransportTypeSelection(String title, List<Item> items);
	
	void displayViewModel(ZenreRixTransportAndWeightViewModel viewModel);
}
