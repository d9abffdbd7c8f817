/*
 * Carries the comment text and passes it to the view's setCommentText method when the view state
 * applies the command.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$SetCommentTextCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$SetCommentTextCommand(CourierInstructionsViewState viewState, String text) {
        // Under add-to-end-single only the most recent comment text remains queued, so a
        // reattached view gets that single value once.
        super("setCommentText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final CourierInstructionsViewState viewState;
    /**
     * Stored as received in a final field and forwarded unchanged, including null if the caller
     * passed null.
     */
    public final String text;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.setCommentText(text);
    }
}
