/*
 * Wraps a showErrorSnackBar call and its text as a Moxy view command. An error sent while no view
 * is attached waits in the queue until one attaches.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PaymentMethodsProfileFlowView$$State$ShowErrorSnackBarCommand extends ViewCommand<PaymentMethodsProfileFlowMvpView> {
    public PaymentMethodsProfileFlowView$$State$ShowErrorSnackBarCommand(PaymentMethodsProfileFlowViewState paymentMethodsProfileFlowViewState, String text) {
        // OneExecutionStateStrategy drops the command once it has reached a view, so a re-attached
        // screen does not show the same error again.
        super("showErrorSnackBar", OneExecutionStateStrategy.class);
        this.viewState = paymentMethodsProfileFlowViewState;
        this.text = text;
    }

    @Override
    public void apply(PaymentMethodsProfileFlowMvpView paymentMethodsProfileFlowMvpView) {
        paymentMethodsProfileFlowMvpView.showErrorSnackBar(this.text);
    }

    final PaymentMethodsProfileFlowViewState viewState;
    public final String text;
}
