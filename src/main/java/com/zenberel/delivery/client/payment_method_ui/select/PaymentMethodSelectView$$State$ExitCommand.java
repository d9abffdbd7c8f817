/*
 * Moxy command that replays exit on a view; AddToEndSingleStrategy keeps only the latest command
 * tagged exit, at the end of the queue, so a view attaching later still receives it.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentMethodSelectView$$State$ExitCommand extends ViewCommand<PaymentMethodSelectView> {
    final PaymentMethodSelectViewState viewState;

    public PaymentMethodSelectView$$State$ExitCommand(PaymentMethodSelectViewState paymentMethodSelectViewState) {
        super("exit", AddToEndSingleStrategy.class);
        this.viewState = paymentMethodSelectViewState;
    }

    @Override
    public void apply(PaymentMethodSelectView paymentMethodSelectView) {
        paymentMethodSelectView.exit();
    }
}
