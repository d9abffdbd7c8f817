/*
 * Records each error-screen call as a command and forwards it to every attached view.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error;

import moxy.viewstate.MvpViewState;

public final class ErrorViewState extends MvpViewState<ErrorMvpView> implements ErrorMvpView {
    @Override
    public void setRetryButtonText(final String text) {
        final DetailRecipientPointErrorView$$State$SetRetryButtonTextCommand command = new DetailRecipientPointErrorView$$State$SetRetryButtonTextCommand(this, text);
        // The command is queued before the attached check, so it is kept even with no view and
        // replayed on the next attach.
        this.viewCommands.beforeApply(command);
        // Views are called directly only when at least one is attached; afterApply then runs the
        // strategy's post-delivery step.
        if (!this.hasNotView()) {
            for (final ErrorMvpView view : this.views) {
                view.setRetryButtonText(text);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void setErrorMessage(final String message) {
        // Same queue-then-deliver order as the retry text.
        final DetailRecipientPointErrorView$$State$SetErrorMessageCommand command = new DetailRecipientPointErrorView$$State$SetErrorMessageCommand(this, message);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (final ErrorMvpView view : this.views) {
                view.setErrorMessage(message);
            }
            this.viewCommands.afterApply(command);
        }
    }
}
