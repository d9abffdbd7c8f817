/*
 * Carries a request to show the taking option; applying it calls showTaking on the view passed in.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$ShowTakingCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$ShowTakingCommand(CourierInstructionsViewState viewState) {
        // Queued separately from the hide command; replay applies the two in queue order, so the
        // one issued later decides visibility.
        super("showTaking", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.showTaking();
    }
}
