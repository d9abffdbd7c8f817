/*
 * Forwards a disable request for the money amount input, calling disableMoneyAmountInput on the
 * view when the command is applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$DisableMoneyAmountInputCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$DisableMoneyAmountInputCommand(CourierInstructionsViewState viewState) {
        // Only the newest command of this class stays in the queue, because the add-to-end-single
        // strategy drops the older one when this is added.
        super("disableMoneyAmountInput", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.disableMoneyAmountInput();
    }
}
