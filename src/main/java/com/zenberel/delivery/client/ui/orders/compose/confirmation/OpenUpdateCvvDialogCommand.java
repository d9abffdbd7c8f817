/*
 * Carries a card id and a card title for one openUpdateCvvDialog call.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OpenUpdateCvvDialogCommand
extends ViewCommand<ZenreRixConfirmationView>{
	public final int cardId;
	public final String cardTitle;

	public OpenUpdateCvvDialogCommand(ZenreRixConfirmationViewState viewState, int cardId, String cardTitle) {
		// OneExecutionStateStrategy opens the dialog once; it is queued while no view is attached
		// and removed after it is applied.
		super("openUpdateCvvDialog", OneExecutionStateStrategy.class);
		this.cardId = cardId;
		this.cardTitle = cardTitle;
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.openUpdateCvvDialog(this.cardId, this.cardTitle);
	}
}
