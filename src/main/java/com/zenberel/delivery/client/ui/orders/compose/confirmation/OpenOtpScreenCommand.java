/*
 * Carries a phone number and a shouldAddCard flag into one openOtpScreen call.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OpenOtpScreenCommand
extends ViewCommand<ZenreRixConfirmationView>{
	public final String phoneNumber;
	public final boolean shouldAddCard;

	public OpenOtpScreenCommand(ZenreRixConfirmationViewState viewState, String phoneNumber, boolean shouldAddCard) {
		// OneExecutionStateStrategy applies it a single time: it is held until a view attaches and
		// then dropped, so the screen is not reopened on reattach.
		super("openOtpScreen", OneExecutionStateStrategy.class);
		this.phoneNumber = phoneNumber;
		this.shouldAddCard = shouldAddCard;
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.openOtpScreen(this.phoneNumber, this.shouldAddCard);
	}
}
