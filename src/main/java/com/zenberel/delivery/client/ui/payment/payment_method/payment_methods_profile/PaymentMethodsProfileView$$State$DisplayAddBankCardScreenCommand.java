/*
 * Wraps a displayAddBankCardScreen call as a Moxy view command, so the view state can queue it and
 * deliver it to attached views.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PaymentMethodsProfileView$$State$DisplayAddBankCardScreenCommand extends ViewCommand<PaymentMethodsProfileView> {
    final PaymentMethodsProfileViewState viewState;

    public PaymentMethodsProfileView$$State$DisplayAddBankCardScreenCommand(PaymentMethodsProfileViewState viewState) {
        // With the one-execution strategy, the command is delivered once and then dropped, so a
        // later reattach does not open the add-card screen again.
        super("displayAddBankCardScreen", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(PaymentMethodsProfileView mvpView) {
        mvpView.displayAddBankCardScreen();
    }
}
