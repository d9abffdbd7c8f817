/*
 * Queued Moxy command that hides the keyboard. It shares the "keyboard" tag with
 * ShowKeyboardCommand under AddToEndSingleTagStrategy, so only the last show or hide is replayed
 * to a reattached view.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class PasswordView$$State$HideKeyboardCommand extends ViewCommand<PasswordView> {
    final PasswordViewState viewState;

    public PasswordView$$State$HideKeyboardCommand(PasswordViewState viewState) {
        super("keyboard", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(PasswordView view) {
        view.hideKeyboard();
    }
}
