/*
 * Carries an exit request to the courier instructions view; applying it calls the view's exit
 * method.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$ExitCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$ExitCommand(CourierInstructionsViewState viewState) {
        // Unlike collapse, exit uses the add-to-end-single strategy, so the call stays queued and
        // a view attaching later still receives exit.
        super("exit", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.exit();
    }
}
