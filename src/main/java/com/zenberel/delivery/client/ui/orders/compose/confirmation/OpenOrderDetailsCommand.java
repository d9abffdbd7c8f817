/*
 * Carries an order's details and a popupsAllowed flag for one openOrderDetails call.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.model.order.local.OrderDetails;

public class OpenOrderDetailsCommand
extends ViewCommand<ZenreRixConfirmationView>{
	public final OrderDetails order;
	public final boolean popupsAllowed;

	public OpenOrderDetailsCommand(ZenreRixConfirmationViewState viewState, OrderDetails orderDetails, boolean popupsAllowed) {
		// Navigation runs once under OneExecutionStateStrategy. If no view is attached it waits in
		// the queue, and it is removed after delivery.
		super("openOrderDetails", OneExecutionStateStrategy.class);
		this.order = orderDetails;
		this.popupsAllowed = popupsAllowed;
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.openOrderDetails(this.order, this.popupsAllowed);
	}
}
