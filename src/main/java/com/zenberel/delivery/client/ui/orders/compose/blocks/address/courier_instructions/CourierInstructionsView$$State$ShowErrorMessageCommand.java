/*
 * Carries an error message and a forbidDuplicates flag, and calls the view's showErrorMessage with
 * both when applied. The flag is passed through untouched, so whatever it controls is decided
 * inside the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class CourierInstructionsView$$State$ShowErrorMessageCommand extends ViewCommand<CourierInstructionsView> {
    public CourierInstructionsView$$State$ShowErrorMessageCommand(CourierInstructionsViewState viewState, String text, boolean forbidDuplicates) {
        // The one-execution strategy runs the command once on an attached view and drops it
        // afterwards, so rotating or reattaching the view does not repeat the error.
        super("showErrorMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
        this.forbidDuplicates = forbidDuplicates;
    }

    final CourierInstructionsViewState viewState;
    /**
     * Error text, stored as received and passed first to showErrorMessage.
     */
    public final String text;
    /**
     * Forwarded as the second argument without being read here.
     */
    public final boolean forbidDuplicates;

    @Override
    public void apply(CourierInstructionsView mvpView) {
        mvpView.showErrorMessage(text, forbidDuplicates);
    }
}
