/*
 * Receives the presenter's calls for the payment methods flow and passes them to the attached
 * views. Each call becomes a command. The command is first recorded in the Moxy command queue,
 * then sent to every attached view, and then handed back to the queue so that its strategy can
 * settle it. Progress commands stay queued for replay, while snack bar commands run once. When no
 * view is attached, a method stops after recording, so the command waits for the next attach.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root;

import moxy.viewstate.MvpViewState;

public final class PaymentMethodsProfileFlowViewState extends MvpViewState<PaymentMethodsProfileFlowMvpView> implements PaymentMethodsProfileFlowMvpView {
    @Override
    public final void hideProgress() {
        PaymentMethodsProfileFlowView$$State$HideProgressCommand paymentMethodsProfileFlowView$$State$HideProgressCommand = new PaymentMethodsProfileFlowView$$State$HideProgressCommand(this);
        // beforeApply has to come before the hasNotView check. Otherwise a call made while the
        // screen is detached would be lost rather than replayed.
        this.viewCommands.beforeApply(paymentMethodsProfileFlowView$$State$HideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentMethodsProfileFlowMvpView paymentMethodsProfileFlowMvpView : this.views) {
            paymentMethodsProfileFlowMvpView.hideProgress();
        }
        // This line is reached only when views exist. For this AddToEndSingle command the entry
        // stays queued, so a later attach still ends with progress hidden.
        this.viewCommands.afterApply(paymentMethodsProfileFlowView$$State$HideProgressCommand);
    }

    @Override
    public final void showErrorSnackBar(String text) {
        PaymentMethodsProfileFlowView$$State$ShowErrorSnackBarCommand paymentMethodsProfileFlowView$$State$ShowErrorSnackBarCommand = new PaymentMethodsProfileFlowView$$State$ShowErrorSnackBarCommand(this, text);
        this.viewCommands.beforeApply(paymentMethodsProfileFlowView$$State$ShowErrorSnackBarCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentMethodsProfileFlowMvpView paymentMethodsProfileFlowMvpView : this.views) {
            paymentMethodsProfileFlowMvpView.showErrorSnackBar(text);
        }
        // For this OneExecution command, this is where it leaves the queue, so each attached view
        // shows the error once. If no view was attached, the early return skips this line, and the
        // command stays queued for the next attach.
        this.viewCommands.afterApply(paymentMethodsProfileFlowView$$State$ShowErrorSnackBarCommand);
    }

    @Override
    public final void showProgressWithCaption(String caption) {
        // Example: with no view attached, showProgressWithCaption followed by hideProgress queues
        // [show, hide]. An attaching view runs both in that order and ends with progress hidden.
        // In the reverse order, it ends showing the caption.
        PaymentMethodsProfileFlowView$$State$ShowProgressWithCaptionCommand paymentMethodsProfileFlowView$$State$ShowProgressWithCaptionCommand = new PaymentMethodsProfileFlowView$$State$ShowProgressWithCaptionCommand(this, caption);
        this.viewCommands.beforeApply(paymentMethodsProfileFlowView$$State$ShowProgressWithCaptionCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentMethodsProfileFlowMvpView paymentMethodsProfileFlowMvpView : this.views) {
            paymentMethodsProfileFlowMvpView.showProgressWithCaption(caption);
        }
        this.viewCommands.afterApply(paymentMethodsProfileFlowView$$State$ShowProgressWithCaptionCommand);
    }

    @Override
    public final void showSuccessSnackBar(String text) {
        PaymentMethodsProfileFlowView$$State$ShowSuccessSnackBarCommand paymentMethodsProfileFlowView$$State$ShowSuccessSnackBarCommand = new PaymentMethodsProfileFlowView$$State$ShowSuccessSnackBarCommand(this, text);
        this.viewCommands.beforeApply(paymentMethodsProfileFlowView$$State$ShowSuccessSnackBarCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentMethodsProfileFlowMvpView paymentMethodsProfileFlowMvpView : this.views) {
            paymentMethodsProfileFlowMvpView.showSuccessSnackBar(text);
        }
        // Like the error snack bar, this is where the one-shot command leaves the queue once the
        // views have shown it.
        this.viewCommands.afterApply(paymentMethodsProfileFlowView$$State$ShowSuccessSnackBarCommand);
    }
}
