/*
 * Carries a request to disable the taking option; applying it calls disableTaking on the given
 * view with no arguments.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$DisableTakingCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$DisableTakingCommand(CourierInstructionsViewState viewState) {
        // Kept for replay by the add-to-end-single strategy, which removes any earlier queued
        // command of this class before appending this one.
        super("disableTaking", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.disableTaking();
    }
}
