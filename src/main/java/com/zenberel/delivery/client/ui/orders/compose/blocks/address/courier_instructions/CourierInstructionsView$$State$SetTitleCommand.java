/*
 * Carries title text and passes it to the view's setTitle method when the view state applies the
 * command.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$SetTitleCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$SetTitleCommand(CourierInstructionsViewState viewState, String text) {
        // Only the newest title command remains queued under add-to-end-single, so a reattached
        // view receives the latest title once.
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final CourierInstructionsViewState viewState;
    /**
     * Stored unchanged, with no null check, and forwarded as is to setTitle each time the command
     * runs.
     */
    public final String text;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.setTitle(text);
    }
}
