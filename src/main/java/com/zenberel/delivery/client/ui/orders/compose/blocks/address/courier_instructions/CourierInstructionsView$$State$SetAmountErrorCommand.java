/*
 * Carries an error string for the amount field and passes it to the view's setAmountError method
 * when applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$SetAmountErrorCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$SetAmountErrorCommand(CourierInstructionsViewState viewState, String error) {
        // A later call replaces this queued command, so a reattached view gets only the most
        // recent error value.
        super("setAmountError", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.error = error;
    }

    final CourierInstructionsViewState viewState;
    /**
     * Stored exactly as given, with no null check, and handed unchanged to the view on every
     * replay.
     */
    public final String error;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.setAmountError(error);
    }
}
