/*
 * Carries a card number change message and its button text, and calls the view's
 * showCardNumberChangeMessage with both when applied. The message text comes first in the call and
 * the button text second.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CourierInstructionsView$$State$ShowCardNumberChangeMessageCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$ShowCardNumberChangeMessageCommand(CourierInstructionsViewState viewState, String text, String buttonText) {
        // Under the one-execution strategy the message is shown once and not replayed, so a view
        // that reattaches does not show the same message again.
        super("showCardNumberChangeMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
        this.buttonText = buttonText;
    }

    final CourierInstructionsViewState viewState;
    /**
     * Message body, passed as the first argument; stored as given with no null check.
     */
    public final String text;
    /**
     * Button label, passed as the second argument, unchanged from the constructor.
     */
    public final String buttonText;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.showCardNumberChangeMessage(text, buttonText);
    }
}
