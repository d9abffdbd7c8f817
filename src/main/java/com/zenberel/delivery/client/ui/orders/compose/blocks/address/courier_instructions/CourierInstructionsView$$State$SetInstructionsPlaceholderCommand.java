/*
 * Carries placeholder text for the instructions input and passes it to the view's
 * setInstructionsPlaceholder method when applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$SetInstructionsPlaceholderCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$SetInstructionsPlaceholderCommand(CourierInstructionsViewState viewState, String text) {
        // The add-to-end-single strategy keeps only the newest placeholder command queued, so a
        // view attaching later receives the last placeholder text sent, once.
        super("setInstructionsPlaceholder", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final CourierInstructionsViewState viewState;
    /**
     * Stored as given, with no null check, in a final field and forwarded unchanged to
     * setInstructionsPlaceholder.
     */
    public final String text;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.setInstructionsPlaceholder(text);
    }
}
