/*
 * Carries a focusFirstError flag for one returnToZenreRix call.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ReturnToZenreRixCommand
extends ViewCommand<ZenreRixConfirmationView>{
	public final boolean focusFirstError;

	public ReturnToZenreRixCommand(ZenreRixConfirmationViewState viewState, boolean focusFirstError) {
		// OneExecutionStateStrategy delivers it once, holding it only while no view is attached,
		// so navigating back does not repeat on reattach.
		super("returnToZenreRix", OneExecutionStateStrategy.class);
		this.focusFirstError = focusFirstError;
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.returnToZenreRix(this.focusFirstError);
	}
}
