/*
 * Carries a request to show the money amount input; applying it calls showMoneyAmountInput on the
 * given view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$ShowMoneyAmountInputCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$ShowMoneyAmountInputCommand(CourierInstructionsViewState viewState) {
        // Kept for replay with older copies of this class dropped; relative to the hide command,
        // the one queued later is applied last.
        super("showMoneyAmountInput", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.showMoneyAmountInput();
    }
}
