/*
 * Carries the label text for the taking option and passes it to the view's setTakingText method
 * when applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$SetTakingTextCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$SetTakingTextCommand(CourierInstructionsViewState viewState, String text) {
        // A later command of this class replaces this one in the queue, so replay applies only the
        // most recent taking text.
        super("setTakingText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final CourierInstructionsViewState viewState;
    /**
     * Held as received in a final field, so every replay gives the view the same string.
     */
    public final String text;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.setTakingText(text);
    }
}
