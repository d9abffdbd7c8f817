/*
 * Carries an order id and a PaymentData object into one openPaymentSystemFlow call.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ad.PaymentData;

public class OpenPaymentSystemFlowCommand
extends ViewCommand<ZenreRixConfirmationView>{
	public final long orderId;
	public final PaymentData paymentData;

	public OpenPaymentSystemFlowCommand(ZenreRixConfirmationViewState viewState, long orderId, PaymentData paymentData) {
		// OneExecutionStateStrategy keeps this from being replayed, so a reattached view does not
		// start the flow a second time.
		super("openPaymentSystemFlow", OneExecutionStateStrategy.class);
		this.orderId = orderId;
		this.paymentData = paymentData;
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.openPaymentSystemFlow(this.orderId, this.paymentData);
	}
}
