/*
 * Carries hint text for the amount field and passes it to the view's setAmountHint method when
 * applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$SetAmountHintCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$SetAmountHintCommand(CourierInstructionsViewState viewState, String text) {
        // The add-to-end-single strategy keeps only the newest hint command in the queue, so
        // replay shows the last text sent.
        super("setAmountHint", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final CourierInstructionsViewState viewState;
    /**
     * Stored as given and passed unchanged to setAmountHint, including null if that is what the
     * caller supplied.
     */
    public final String text;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.setAmountHint(text);
    }
}
