/*
 * Carries a request for the view's disableBuyoutInsufficientBalance method, applied with no
 * arguments, as a command class separate from the plain disableBuyout one.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$DisableBuyoutInsufficientBalanceCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$DisableBuyoutInsufficientBalanceCommand(CourierInstructionsViewState viewState) {
        // Kept in the replay queue by the add-to-end-single strategy, so a reattached view gets
        // this call again, with older queued copies of the same command removed first.
        super("disableBuyoutInsufficientBalance", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.disableBuyoutInsufficientBalance();
    }
}
