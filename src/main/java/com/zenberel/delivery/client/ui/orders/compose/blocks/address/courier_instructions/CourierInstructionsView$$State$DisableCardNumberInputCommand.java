/*
 * Carries a request to disable the card number input; applying it calls disableCardNumberInput on
 * the view it is given.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$DisableCardNumberInputCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$DisableCardNumberInputCommand(CourierInstructionsViewState viewState) {
        // Replaced rather than stacked: the add-to-end-single strategy removes an earlier instance
        // of this command class before adding this one to the end of the queue.
        super("disableCardNumberInput", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.disableCardNumberInput();
    }
}
