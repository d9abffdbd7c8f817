/*
 * Carries a request to hide the taking option; applying it calls hideTaking on the given view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$HideTakingCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$HideTakingCommand(CourierInstructionsViewState viewState) {
        // Queued by the add-to-end-single strategy, so only the newest instance of this class is
        // kept and replayed to a reattached view.
        super("hideTaking", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.hideTaking();
    }
}
