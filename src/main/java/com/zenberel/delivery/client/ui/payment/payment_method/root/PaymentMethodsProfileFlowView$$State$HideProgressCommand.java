/*
 * Wraps a hideProgress call as a Moxy view command, so that the view state can hold it in its
 * queue and replay it on a view that attaches later.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentMethodsProfileFlowView$$State$HideProgressCommand extends ViewCommand<PaymentMethodsProfileFlowMvpView> {
    public PaymentMethodsProfileFlowView$$State$HideProgressCommand(PaymentMethodsProfileFlowViewState paymentMethodsProfileFlowViewState) {
        // Under AddToEndSingleStrategy, only the newest command with this tag stays queued.
        super("hideProgress", AddToEndSingleStrategy.class);
        this.viewState = paymentMethodsProfileFlowViewState;
    }

    @Override
    public void apply(PaymentMethodsProfileFlowMvpView paymentMethodsProfileFlowMvpView) {
        paymentMethodsProfileFlowMvpView.hideProgress();
    }

    final PaymentMethodsProfileFlowViewState viewState;
}
