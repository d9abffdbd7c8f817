/*
 * Queues a closeZenreRixScreen call and carries no data. With OneExecutionStateStrategy it reaches
 * a view once, waiting in the queue if none is attached.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CloseZenreRixScreenCommand
extends ViewCommand<ZenreRixConfirmationView>{

	public CloseZenreRixScreenCommand(ZenreRixConfirmationViewState viewState) {
		super("closeZenreRixScreen", OneExecutionStateStrategy.class);
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.closeZenreRixScreen();
	}
}
