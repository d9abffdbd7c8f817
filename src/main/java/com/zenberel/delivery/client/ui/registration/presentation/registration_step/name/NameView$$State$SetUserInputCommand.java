/*
 * Replayable command that puts text into the NameView's input field through setUserInput.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NameView$$State$SetUserInputCommand extends ViewCommand<NameView> {

    final NameViewState viewState;
    public final String text;

    public NameView$$State$SetUserInputCommand(NameViewState viewState, String text) {
        // Newer text replaces the queued command, so a re-attached view gets only the last value
        // set.
        super("setUserInput", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(NameView mvpView) {
        mvpView.setUserInput(text);
    }
}
