/*
 * Moxy command that holds the button text for setButtonText; under AddToEndSingleStrategy a newer
 * call replaces the queued one, so a reattached view sees only the latest text.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentMethodSelectView$$State$SetButtonTextCommand extends ViewCommand<PaymentMethodSelectView> {
    /**
     * Captured when the call is made; apply passes this exact value, null included.
     */
    public final String text;
    final PaymentMethodSelectViewState viewState;

    public PaymentMethodSelectView$$State$SetButtonTextCommand(PaymentMethodSelectViewState paymentMethodSelectViewState, String text) {
        super("setButtonText", AddToEndSingleStrategy.class);
        this.viewState = paymentMethodSelectViewState;
        this.text = text;
    }

    @Override
    public void apply(PaymentMethodSelectView paymentMethodSelectView) {
        paymentMethodSelectView.setButtonText(this.text);
    }
}
