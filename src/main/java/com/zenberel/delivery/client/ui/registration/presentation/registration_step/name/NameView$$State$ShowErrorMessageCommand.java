/*
 * Delivers an error message to NameView.showErrorMessage as a one-off event, not lasting screen
 * state.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NameView$$State$ShowErrorMessageCommand extends ViewCommand<NameView> {

    final NameViewState viewState;
    public final String text;

    public NameView$$State$ShowErrorMessageCommand(NameViewState viewState, String text) {
        // OneExecutionStateStrategy drops the command once it has run, so a re-attached view does
        // not see the error again. If no view is attached, the command waits for the next one.
        super("showErrorMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(NameView mvpView) {
        mvpView.showErrorMessage(text);
    }
}
