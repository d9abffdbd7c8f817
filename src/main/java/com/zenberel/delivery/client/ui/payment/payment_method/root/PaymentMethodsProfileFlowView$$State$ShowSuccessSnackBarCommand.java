/*
 * Wraps a showSuccessSnackBar call and its text as a Moxy view command. A message sent while no
 * view is attached waits in the queue until one attaches.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PaymentMethodsProfileFlowView$$State$ShowSuccessSnackBarCommand extends ViewCommand<PaymentMethodsProfileFlowMvpView> {
    public PaymentMethodsProfileFlowView$$State$ShowSuccessSnackBarCommand(PaymentMethodsProfileFlowViewState paymentMethodsProfileFlowViewState, String text) {
        // OneExecutionStateStrategy drops the command after it reaches a view once, so the success
        // message is not repeated when the screen re-attaches.
        super("showSuccessSnackBar", OneExecutionStateStrategy.class);
        this.viewState = paymentMethodsProfileFlowViewState;
        this.text = text;
    }

    @Override
    public void apply(PaymentMethodsProfileFlowMvpView paymentMethodsProfileFlowMvpView) {
        paymentMethodsProfileFlowMvpView.showSuccessSnackBar(this.text);
    }

    final PaymentMethodsProfileFlowViewState viewState;
    public final String text;
}
