/*
 * Carries a request to unselect the taking option; applying it calls unselectTaking on the given
 * view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$UnselectTakingCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$UnselectTakingCommand(CourierInstructionsViewState viewState) {
        // Only the newest command of this class stays queued; together with the select command,
        // replay order decides the final selection.
        super("unselectTaking", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.unselectTaking();
    }
}
