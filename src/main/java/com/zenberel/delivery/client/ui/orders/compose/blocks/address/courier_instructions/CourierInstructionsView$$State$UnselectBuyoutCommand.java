/*
 * Carries a request to unselect the buyout option; applying it calls unselectBuyout on the given
 * view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$UnselectBuyoutCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$UnselectBuyoutCommand(CourierInstructionsViewState viewState) {
        // Separate from the select command, so both can stay queued; replay applies them in order
        // and the later one sets the final selection.
        super("unselectBuyout", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.unselectBuyout();
    }
}
