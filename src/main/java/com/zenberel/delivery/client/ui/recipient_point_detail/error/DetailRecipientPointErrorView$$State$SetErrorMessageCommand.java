/*
 * Holds one setErrorMessage call as a replayable command, so the error view state can queue it and
 * deliver the message to a view attached later.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointErrorView$$State$SetErrorMessageCommand extends ViewCommand<ErrorMvpView> {
    public final String message;
    final ErrorViewState viewState;

    public DetailRecipientPointErrorView$$State$SetErrorMessageCommand(final ErrorViewState viewState, final String message) {
        // The add-to-end-single strategy drops any earlier queued command of this type, so a
        // reattached view gets only the latest message.
        super("setErrorMessage", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.message = message;
    }
    
    @Override
    public void apply(final ErrorMvpView view) {
        // Replays the stored message on a view attached after the call.
        view.setErrorMessage(this.message);
    }
}
