package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Stays queued as the single latest copy. Its replay position relative to HideCardNumberInput
 * follows call order, so the last call wins.
 */
public class CourierInstructionsView$$State$ShowCardNumberInputCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$ShowCardNumberInputCommand(CourierInstructionsViewState viewState) {
        super("showCardNumberInput", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.showCardNumberInput();
    }
}
