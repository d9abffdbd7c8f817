/*
 * Carries an error string for the comment field and passes it to the view's setCommentError method
 * when applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$SetCommentErrorCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$SetCommentErrorCommand(CourierInstructionsViewState viewState, String error) {
        // A newer comment error replaces this one in the queue, so a view attaching later receives
        // only the latest value.
        super("setCommentError", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.error = error;
    }

    final CourierInstructionsViewState viewState;
    /**
     * Kept exactly as supplied, with no null check, and passed unchanged to setCommentError on
     * each replay.
     */
    public final String error;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.setCommentError(error);
    }
}
