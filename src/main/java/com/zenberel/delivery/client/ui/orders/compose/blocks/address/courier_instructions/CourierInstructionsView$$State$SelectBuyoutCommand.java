/*
 * Carries a request to select the buyout option; applying it calls selectBuyout on the view passed
 * in.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$SelectBuyoutCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$SelectBuyoutCommand(CourierInstructionsViewState viewState) {
        // Select and unselect are separate command classes, so both can remain queued; replay
        // applies them in queue order, so the later one wins.
        super("selectBuyout", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.selectBuyout();
    }
}
