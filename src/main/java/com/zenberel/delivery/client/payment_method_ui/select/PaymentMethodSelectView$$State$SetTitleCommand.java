/*
 * Moxy command that replays setTitle; AddToEndSingleStrategy keeps only the newest, so calling
 * setTitle with "A" and then "B" leaves only "B" queued for a view that attaches later.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentMethodSelectView$$State$SetTitleCommand extends ViewCommand<PaymentMethodSelectView> {
    public final String text;
    final PaymentMethodSelectViewState viewState;

    public PaymentMethodSelectView$$State$SetTitleCommand(PaymentMethodSelectViewState paymentMethodSelectViewState, String text) {
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = paymentMethodSelectViewState;
        this.text = text;
    }

    @Override
    public void apply(PaymentMethodSelectView paymentMethodSelectView) {
        paymentMethodSelectView.setTitle(this.text);
    }
}
