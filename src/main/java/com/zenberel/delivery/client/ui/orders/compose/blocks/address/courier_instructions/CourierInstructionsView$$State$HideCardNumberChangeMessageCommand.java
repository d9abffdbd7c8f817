/*
 * Carries a request to hide the card number change message; applying it calls
 * hideCardNumberChangeMessage on the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$HideCardNumberChangeMessageCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$HideCardNumberChangeMessageCommand(CourierInstructionsViewState viewState) {
        // The hide is kept for replay while the matching show command runs only once, so a
        // reattached view receives this hide call but not the earlier show.
        super("hideCardNumberChangeMessage", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.hideCardNumberChangeMessage();
    }
}
