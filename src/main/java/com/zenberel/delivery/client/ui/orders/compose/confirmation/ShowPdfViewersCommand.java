/*
 * Carries a message and the ok and cancel button texts for one showPdfViewers call.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ShowPdfViewersCommand
extends ViewCommand<ZenreRixConfirmationView>{
	public final String cancelButtonText;
	public final String message;
	public final String okButtonText;

	/**
	 * The constructor takes the message, ok text and cancel text in the same order that apply
	 * passes them to showPdfViewers.
	 */
	public ShowPdfViewersCommand(ZenreRixConfirmationViewState viewState, String message, String okButtonText, String cancelButtonText) {
		// OneExecutionStateStrategy applies it once and then drops it from the queue.
		super("showPdfViewers", OneExecutionStateStrategy.class);
		this.message = message;
		this.okButtonText = okButtonText;
		this.cancelButtonText = cancelButtonText;
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.showPdfViewers(this.message, this.okButtonText, this.cancelButtonText);
	}
}
