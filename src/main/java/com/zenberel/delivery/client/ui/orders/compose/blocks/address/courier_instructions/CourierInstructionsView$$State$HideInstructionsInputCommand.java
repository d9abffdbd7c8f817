/*
 * Carries a request to hide the instructions input; applying it calls hideInstructionsInput on the
 * view passed in.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$HideInstructionsInputCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$HideInstructionsInputCommand(CourierInstructionsViewState viewState) {
        // Kept for replay with older copies dropped; paired with the show command, whichever of
        // the two was queued later is applied last.
        super("hideInstructionsInput", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.hideInstructionsInput();
    }
}
