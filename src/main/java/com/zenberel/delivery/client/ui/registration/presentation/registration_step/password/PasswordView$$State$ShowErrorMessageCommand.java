/*
 * Queued Moxy command that shows an error message. OneExecutionStateStrategy applies it once to
 * the attached views and then drops it, so a recreated view does not show the message again.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PasswordView$$State$ShowErrorMessageCommand extends ViewCommand<PasswordView> {
    public final String text;
    final PasswordViewState viewState;

    public PasswordView$$State$ShowErrorMessageCommand(PasswordViewState viewState,String text) {
        super("showErrorMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(PasswordView view) {
        view.showErrorMessage(text);
    }
}
