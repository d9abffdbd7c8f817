/*
 * Forwards a disable request for the instructions input, calling disableInstructionsInput on the
 * view when the view state applies the command.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$DisableInstructionsInputCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$DisableInstructionsInputCommand(CourierInstructionsViewState viewState) {
        // Stays queued under the add-to-end-single strategy, so a view that attaches after the
        // call still has disableInstructionsInput invoked on it.
        super("disableInstructionsInput", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.disableInstructionsInput();
    }
}
