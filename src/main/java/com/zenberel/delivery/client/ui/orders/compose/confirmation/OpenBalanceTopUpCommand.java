/*
 * Tells the confirmation view to open the balance top-up; OneExecutionStateStrategy applies it
 * once and drops it, so a view attaching later does not reopen it.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OpenBalanceTopUpCommand
extends ViewCommand<ZenreRixConfirmationView>{

	public OpenBalanceTopUpCommand(ZenreRixConfirmationViewState viewState) {
		super("openBalanceTopUp", OneExecutionStateStrategy.class);
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.openBalanceTopUp();
	}
}
