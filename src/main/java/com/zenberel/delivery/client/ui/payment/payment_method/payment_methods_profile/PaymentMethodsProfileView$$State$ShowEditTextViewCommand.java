/*
 * Wraps a showEditTextView call as a Moxy view command that the view state keeps in its queue and
 * replays to views that attach.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentMethodsProfileView$$State$ShowEditTextViewCommand extends ViewCommand<PaymentMethodsProfileView> {
    final PaymentMethodsProfileViewState viewState;

    public PaymentMethodsProfileView$$State$ShowEditTextViewCommand(PaymentMethodsProfileViewState viewState) {
        // Add-to-end-single keeps only the newest show command at the end of the queue, so a
        // reattached view shows the field once.
        super("showEditTextView", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(PaymentMethodsProfileView mvpView) {
        mvpView.showEditTextView();
    }
}
