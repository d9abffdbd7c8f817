/*
 * Carries hint text for the card number input and passes it to the view's setCardNumberHint method
 * when applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$SetCardNumberHintCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$SetCardNumberHintCommand(CourierInstructionsViewState viewState, String text) {
        // The add-to-end-single strategy drops an older queued hint command, so replay applies
        // only the newest hint text.
        super("setCardNumberHint", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final CourierInstructionsViewState viewState;
    /**
     * Held unchanged in a final field and handed to setCardNumberHint as given, null included.
     */
    public final String text;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.setCardNumberHint(text);
    }
}
