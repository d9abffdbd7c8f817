/*
 * Wraps a setTitle call and its text as a Moxy view command that the view state queues and replays
 * to attaching views.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentMethodsProfileView$$State$SetTitleCommand extends ViewCommand<PaymentMethodsProfileView> {
    final PaymentMethodsProfileViewState viewState;

    public final String title;

    public PaymentMethodsProfileView$$State$SetTitleCommand(PaymentMethodsProfileViewState viewState, String title) {
        // Add-to-end-single replaces any earlier title command, so a reattached view gets only the
        // newest title.
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.title = title;
    }

    @Override
    public void apply(PaymentMethodsProfileView mvpView) {
        mvpView.setTitle(title);
    }
}
