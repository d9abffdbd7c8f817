/*
 * Carries a request to hide the card number input; applying it calls hideCardNumberInput on the
 * given view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$HideCardNumberInputCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$HideCardNumberInputCommand(CourierInstructionsViewState viewState) {
        // Queued under the add-to-end-single strategy, replacing an earlier instance of this
        // class, and replayed on each view that attaches afterwards.
        super("hideCardNumberInput", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.hideCardNumberInput();
    }
}
