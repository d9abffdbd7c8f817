/*
 * Moxy command that replays collapse on a view; OneExecutionStateStrategy keeps it only until it
 * has been applied once, so a later attach does not collapse the view again.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PaymentMethodSelectView$$State$CollapseCommand extends ViewCommand<PaymentMethodSelectView> {
    final PaymentMethodSelectViewState viewState;

    public PaymentMethodSelectView$$State$CollapseCommand(PaymentMethodSelectViewState paymentMethodSelectViewState) {
        super("collapse", OneExecutionStateStrategy.class);
        this.viewState = paymentMethodSelectViewState;
    }

    @Override
    public void apply(PaymentMethodSelectView paymentMethodSelectView) {
        paymentMethodSelectView.collapse();
    }
}
