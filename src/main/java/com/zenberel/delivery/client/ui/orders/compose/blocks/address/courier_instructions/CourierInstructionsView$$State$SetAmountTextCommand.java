/*
 * Carries the text for the amount field and passes it to the view's setAmountText method when
 * applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$SetAmountTextCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$SetAmountTextCommand(CourierInstructionsViewState viewState, String text) {
        // Only the last text sent stays queued: an earlier command of this class is removed before
        // this one is appended.
        super("setAmountText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final CourierInstructionsViewState viewState;
    /**
     * Held as a final field so every replay hands the view the same string it was created with.
     */
    public final String text;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.setAmountText(text);
    }
}
