/*
 * Carries a request to hide the special warning; applying it calls hideSpecialWarning on the view
 * with no arguments.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class CourierInstructionsView$$State$HideSpecialWarningCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$HideSpecialWarningCommand(CourierInstructionsViewState viewState) {
        // Separate from the show command, which carries the warning text; both may stay queued,
        // and replay order decides whether the warning ends up shown or hidden.
        super("hideSpecialWarning", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final CourierInstructionsViewState viewState;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.hideSpecialWarning();
    }
}
