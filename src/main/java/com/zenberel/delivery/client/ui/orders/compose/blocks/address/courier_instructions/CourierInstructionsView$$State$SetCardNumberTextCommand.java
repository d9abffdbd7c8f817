/*
 * Carries the text for the card number input and passes it to the view's setCardNumberText method
 * when applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$SetCardNumberTextCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$SetCardNumberTextCommand(CourierInstructionsViewState viewState, String text) {
        // Only the latest card number text stays queued, because an earlier command of this class
        // is removed when this one is added.
        super("setCardNumberText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final CourierInstructionsViewState viewState;
    /**
     * Stored as given in a final field, so each replay hands the view the same string this command
     * was built with.
     */
    public final String text;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.setCardNumberText(text);
    }
}
