/*
 * Wraps a hideEditTextView call as a Moxy view command that the view state keeps in its queue and
 * replays to views that attach.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentMethodsProfileView$$State$HideEditTextViewCommand extends ViewCommand<PaymentMethodsProfileView> {
    final PaymentMethodsProfileViewState viewState;

    public PaymentMethodsProfileView$$State$HideEditTextViewCommand(PaymentMethodsProfileViewState viewState) {
        // Add-to-end-single keeps only the newest command of this kind at the end of the queue, so
        // a reattached view hides the field once.
        super("hideEditTextView", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(PaymentMethodsProfileView mvpView) {
        mvpView.hideEditTextView();
    }
}
