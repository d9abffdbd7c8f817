/*
 * Holds one setRetryButtonText call as a replayable command that the error view state queues and
 * delivers to views attached later.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DetailRecipientPointErrorView$$State$SetRetryButtonTextCommand extends ViewCommand<ErrorMvpView> {
    public final String text;
    final ErrorViewState viewState;

    public DetailRecipientPointErrorView$$State$SetRetryButtonTextCommand(final ErrorViewState viewState, final String text) {
        // Only the latest retry text stays queued, because this strategy replaces an earlier
        // command of the same type.
        super("setRetryButtonText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }
    
    @Override
    public void apply(final ErrorMvpView view) {
        // Replays the stored text on a newly attached view.
        view.setRetryButtonText(this.text);
    }
}
