/*
 * Moxy command that replays setConfirmButtonEnabled; AddToEndSingleStrategy keeps only the newest,
 * so calling it with true and then with false while detached leaves only false to apply on attach,
 * restoring the last state.
 */
package com.zenberel.delivery.client.payment_method_ui.select;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentMethodSelectView$$State$SetConfirmButtonEnabledCommand extends ViewCommand<PaymentMethodSelectView> {
    public final boolean enabled;
    final PaymentMethodSelectViewState viewState;

    public PaymentMethodSelectView$$State$SetConfirmButtonEnabledCommand(PaymentMethodSelectViewState paymentMethodSelectViewState, boolean enabled) {
        super("setConfirmButtonEnabled", AddToEndSingleStrategy.class);
        this.viewState = paymentMethodSelectViewState;
        this.enabled = enabled;
    }

    @Override
    public void apply(PaymentMethodSelectView paymentMethodSelectView) {
        paymentMethodSelectView.setConfirmButtonEnabled(this.enabled);
    }
}
