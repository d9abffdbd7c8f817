/*
 * Carries a URL string for one openExternalUrl call on the confirmation view.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OpenExternalUrlCommand
extends ViewCommand<ZenreRixConfirmationView>{
	public final String url;

	public OpenExternalUrlCommand(ZenreRixConfirmationViewState viewState, String url) {
		// OneExecutionStateStrategy ensures the URL is opened once and not again after the view
		// reattaches.
		super("openExternalUrl", OneExecutionStateStrategy.class);
		this.url = url;
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.openExternalUrl(this.url);
	}
}
