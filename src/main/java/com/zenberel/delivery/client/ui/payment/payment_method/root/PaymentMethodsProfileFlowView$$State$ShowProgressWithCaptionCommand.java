/*
 * Wraps showProgressWithCaption and its caption as a Moxy view command that the view state queues
 * and replays.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentMethodsProfileFlowView$$State$ShowProgressWithCaptionCommand extends ViewCommand<PaymentMethodsProfileFlowMvpView> {
    public PaymentMethodsProfileFlowView$$State$ShowProgressWithCaptionCommand(PaymentMethodsProfileFlowViewState paymentMethodsProfileFlowViewState, String caption) {
        // Under AddToEndSingleStrategy a new caption replaces any queued one, so an attaching view
        // sees only the latest. The hideProgress tag is different, so both commands can sit in the
        // queue, and whichever came later decides the final state.
        super("showProgressWithCaption", AddToEndSingleStrategy.class);
        this.viewState = paymentMethodsProfileFlowViewState;
        this.caption = caption;
    }

    @Override
    public void apply(PaymentMethodsProfileFlowMvpView paymentMethodsProfileFlowMvpView) {
        paymentMethodsProfileFlowMvpView.showProgressWithCaption(this.caption);
    }

    final PaymentMethodsProfileFlowViewState viewState;
    public final String caption;
}
