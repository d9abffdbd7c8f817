/*
 * Carries an error string for the card number input and passes it to the view's setCardNumberError
 * method when applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$SetCardNumberErrorCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$SetCardNumberErrorCommand(CourierInstructionsViewState viewState, String error) {
        // Replaced by any later error command of this class, so a reattached view sees only the
        // newest card number error value.
        super("setCardNumberError", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.error = error;
    }

    final CourierInstructionsViewState viewState;
    /**
     * Stored exactly as received, without a null check, and forwarded unchanged on every replay to
     * the view.
     */
    public final String error;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.setCardNumberError(error);
    }
}
