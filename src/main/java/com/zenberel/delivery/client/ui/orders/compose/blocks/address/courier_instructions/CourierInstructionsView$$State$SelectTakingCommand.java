/*
 * Carries a request to select the taking option; applying it calls selectTaking on the view passed
 * in.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$SelectTakingCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$SelectTakingCommand(CourierInstructionsViewState viewState) {
        // Kept for replay alongside the unselect command; the one queued later is applied last
        // when a view attaches again.
        super("selectTaking", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.selectTaking();
    }
}
