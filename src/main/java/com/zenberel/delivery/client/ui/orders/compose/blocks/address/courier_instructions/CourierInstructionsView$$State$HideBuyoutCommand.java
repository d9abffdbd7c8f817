/*
 * Carries a request to hide the buyout option; applying it calls hideBuyout on the view passed in.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$HideBuyoutCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$HideBuyoutCommand(CourierInstructionsViewState viewState) {
        // Show and hide are separate command classes, so both can sit in the queue; replay runs
        // them in queue order, so the later of the two decides the result.
        super("hideBuyout", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.hideBuyout();
    }
}
