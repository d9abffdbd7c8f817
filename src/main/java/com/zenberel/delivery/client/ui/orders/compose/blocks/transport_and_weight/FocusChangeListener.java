package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
	
	// Only reads the fragment's companion; the focus change itself is not handled.
	@Override
	public final void onFocusChange(View view, boolean focused) {
		ZenreRixTransportAndWeightFragment.Companion companion = ZenreRixTransportAndWeightFragment.Companion;
	}
	
}
