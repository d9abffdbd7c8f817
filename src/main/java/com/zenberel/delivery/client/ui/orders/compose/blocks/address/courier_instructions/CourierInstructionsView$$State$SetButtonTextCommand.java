/*
 * Carries button text and passes it to the view's setButtonText method when the view state applies
 * the command.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$SetButtonTextCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$SetButtonTextCommand(CourierInstructionsViewState viewState, String text) {
        // Under add-to-end-single, a newer button text replaces the queued one, so a reattached
        // view gets just the latest label.
        super("setButtonText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final CourierInstructionsViewState viewState;
    /**
     * Stored unchanged, with no null check, and forwarded as is on each replay.
     */
    public final String text;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.setButtonText(text);
    }
}
