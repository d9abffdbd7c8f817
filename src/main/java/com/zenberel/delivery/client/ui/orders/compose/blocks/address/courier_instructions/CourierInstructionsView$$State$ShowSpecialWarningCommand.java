/*
 * Carries warning text to display and calls the view's showSpecialWarning with it when applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$ShowSpecialWarningCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$ShowSpecialWarningCommand(CourierInstructionsViewState viewState, String text) {
        // Unlike the one-execution messages, this warning stays queued, so a reattached view shows
        // it again unless a later hide command follows it in the queue.
        super("showSpecialWarning", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final CourierInstructionsViewState viewState;
    /**
     * Warning text, held as given with no null check and passed unchanged on each replay.
     */
    public final String text;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.showSpecialWarning(text);
    }
}
