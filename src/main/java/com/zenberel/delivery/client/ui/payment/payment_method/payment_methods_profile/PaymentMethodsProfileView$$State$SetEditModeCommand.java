/*
 * Wraps a setEditMode call and its text as a Moxy view command that the view state queues and
 * replays to attaching views.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PaymentMethodsProfileView$$State$SetEditModeCommand extends ViewCommand<PaymentMethodsProfileView> {
    final PaymentMethodsProfileViewState viewState;

    public final String editModeText;

    public PaymentMethodsProfileView$$State$SetEditModeCommand(PaymentMethodsProfileViewState viewState, String editModeText) {
        // Add-to-end-single drops any earlier edit-mode command, so a replay applies only the
        // newest text.
        super("setEditMode", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.editModeText = editModeText;
    }

    @Override
    public void apply(PaymentMethodsProfileView mvpView) {
        // Uses the text captured at construction, so a replay shows the label from when the
        // command was made.
        mvpView.setEditMode(editModeText);
    }
}
