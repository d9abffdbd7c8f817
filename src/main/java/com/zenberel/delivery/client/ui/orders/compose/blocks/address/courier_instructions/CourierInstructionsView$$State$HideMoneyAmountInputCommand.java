/*
 * Carries a request to hide the money amount input; applying it calls hideMoneyAmountInput on the
 * given view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$HideMoneyAmountInputCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$HideMoneyAmountInputCommand(CourierInstructionsViewState viewState) {
        // The add-to-end-single strategy removes a previous command of this class before appending
        // this one, so replay calls the hide method once.
        super("hideMoneyAmountInput", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.hideMoneyAmountInput();
    }
}
