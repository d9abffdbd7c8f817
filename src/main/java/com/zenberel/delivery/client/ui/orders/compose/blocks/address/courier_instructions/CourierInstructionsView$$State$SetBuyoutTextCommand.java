/*
 * Carries the label text for the buyout option and passes it to the view's setBuyoutText method
 * when applied.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$SetBuyoutTextCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$SetBuyoutTextCommand(CourierInstructionsViewState viewState, String text) {
        // The queue keeps only the newest command of this class, so replay applies the most recent
        // buyout text once.
        super("setBuyoutText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    final CourierInstructionsViewState viewState;
    /**
     * Held as given in a final field and passed unchanged to setBuyoutText each time the command
     * is applied.
     */
    public final String text;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.setBuyoutText(text);
    }
}
