/*
 * Carries a request to show the buyout option; applying it calls showBuyout on the view passed in.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$ShowBuyoutCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$ShowBuyoutCommand(CourierInstructionsViewState viewState) {
        // Queued separately from the hide command; when both are present, replay applies them in
        // queue order, so the later of the two decides visibility.
        super("showBuyout", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.showBuyout();
    }
}
