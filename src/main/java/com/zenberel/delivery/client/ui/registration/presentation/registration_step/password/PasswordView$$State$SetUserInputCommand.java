/*
 * Queued Moxy command that writes text into the view's input field; AddToEndSingleStrategy keeps
 * only the newest text in the queue for replay to a view that attaches later.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PasswordView$$State$SetUserInputCommand extends ViewCommand<PasswordView> {
    public final String text;
    final PasswordViewState viewState;

    public PasswordView$$State$SetUserInputCommand(PasswordViewState viewState,String text) {
        super("setUserInput", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(PasswordView view) {
        view.setUserInput(text);
    }
}
