/*
 * Wraps an openBalanceTopUp call as a Moxy view command, so the view state can queue it and
 * deliver it to attached views.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PaymentMethodsProfileView$$State$OpenBalanceTopUpCommand extends ViewCommand<PaymentMethodsProfileView> {
    final PaymentMethodsProfileViewState viewState;

    public PaymentMethodsProfileView$$State$OpenBalanceTopUpCommand(PaymentMethodsProfileViewState viewState) {
        // With the one-execution strategy, the top-up screen is opened by one delivery only and is
        // not replayed on a later reattach.
        super("openBalanceTopUp", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(PaymentMethodsProfileView mvpView) {
        mvpView.openBalanceTopUp();
    }
}
