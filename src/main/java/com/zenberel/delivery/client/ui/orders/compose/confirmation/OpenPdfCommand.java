/*
 * Carries a URL for one openPdf call.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OpenPdfCommand
extends ViewCommand<ZenreRixConfirmationView>{
	public final String url;

	public OpenPdfCommand(ZenreRixConfirmationViewState viewState, String url) {
		// Applied once under OneExecutionStateStrategy, then removed; if no view is attached it
		// waits in the queue.
		super("openPdf", OneExecutionStateStrategy.class);
		this.url = url;
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.openPdf(this.url);
	}
}
