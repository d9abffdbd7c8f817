/*
 * Wraps a setViewMode call and its text as a Moxy view command that the view state queues and
 * replays to attaching views.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentMethodsProfileView$$State$SetViewModeCommand extends ViewCommand<PaymentMethodsProfileView> {
    final PaymentMethodsProfileViewState viewState;

    public final String viewModeText;

    public PaymentMethodsProfileView$$State$SetViewModeCommand(PaymentMethodsProfileViewState viewState, String viewModeText) {
        // Add-to-end-single drops any earlier view-mode command, so a replay applies only the most
        // recent text.
        super("setViewMode", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.viewModeText = viewModeText;
    }

    @Override
    public void apply(PaymentMethodsProfileView mvpView) {
        mvpView.setViewMode(viewModeText);
    }
}
