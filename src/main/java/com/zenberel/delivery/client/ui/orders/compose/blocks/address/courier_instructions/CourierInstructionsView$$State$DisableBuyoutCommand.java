/*
 * Carries a request to disable the buyout option; applying it calls disableBuyout on whichever
 * view the view state passes in.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$DisableBuyoutCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$DisableBuyoutCommand(CourierInstructionsViewState viewState) {
        // The add-to-end-single strategy drops any earlier queued command of this class before
        // appending this one, so a reattached view replays the call once rather than a stack of
        // copies.
        super("disableBuyout", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.disableBuyout();
    }
}
