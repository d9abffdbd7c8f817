/*
 * Carries hint text for the instructions input and passes it to the view's setInstructionsHint
 * method when applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$SetInstructionsHintCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$SetInstructionsHintCommand(CourierInstructionsViewState viewState, String text) {
        // An earlier queued command of this class is removed before this one is appended, so
        // replay applies just the newest instructions hint to a reattached view.
        super("setInstructionsHint", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final CourierInstructionsViewState viewState;
    /**
     * Held unchanged in a final field and handed to setInstructionsHint exactly as given on every
     * replay.
     */
    public final String text;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.setInstructionsHint(text);
    }
}
