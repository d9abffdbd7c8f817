/*
 * One listener class serves two dropdowns. The action number chosen at construction decides which
 * method of the fragment's presenter each click calls.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight;

import android.view.View;

public final class DropdownClickListener implements View.OnClickListener {
	public final int action;
	/**
	 * getPresenter() is called on each click rather than stored, so the event goes to whatever
	 * presenter the fragment holds at that time.
	 */
	public final ZenreRixTransportAndWeightFragment fragment;
	
	public DropdownClickListener(ZenreRixTransportAndWeightFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}
	
	// Action 0 opens the transport type dropdown, any other action the weight dropdown.
	@Override
	public final void onClick(View view) {
		
		switch(this.action) {
			case 0:
				ZenreRixTransportAndWeightFragment.Companion companion = ZenreRixTransportAndWeightFragment.Companion;
				fragment.getPresenter().onTransportTypeDropdownClicked();
				
				break;
			
			// Values such as 1 or -3 all land here.
			default:
				companion = ZenreRixTransportAndWeightFragment.Companion;
				fragment.getPresenter().onWeightDropdownClicked();
		}
	}
}
