/*
 * Queued Moxy command that puts an error on the input field. Under OneExecutionStateStrategy it is
 * applied once and then removed, so a recreated view does not redisplay it, unlike
 * ClearInputErrorCommand, which stays queued.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PasswordView$$State$ShowInputErrorCommand extends ViewCommand<PasswordView> {
    public final String errorText;
    final PasswordViewState viewState;

    public PasswordView$$State$ShowInputErrorCommand(PasswordViewState viewState,String errorText) {
        super("showInputError", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.errorText = errorText;
    }

    @Override
    public void apply(PasswordView view) {
        view.showInputError(errorText);
    }
}
