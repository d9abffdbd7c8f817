/*
 * Queued Moxy command that replays clearInputError on a view; AddToEndSingleStrategy keeps only
 * the newest command of this class, so an attaching view gets it at most once.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PasswordView$$State$ClearInputErrorCommand extends ViewCommand<PasswordView> {
    final PasswordViewState viewState;

    public PasswordView$$State$ClearInputErrorCommand(PasswordViewState viewState) {
        super("clearInputError", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(PasswordView view) {
        view.clearInputError();
    }
}
