/*
 * Queued Moxy command that shows the keyboard. Its "keyboard" tag is shared with
 * HideKeyboardCommand, so AddToEndSingleTagStrategy keeps only whichever of the two came last.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class PasswordView$$State$ShowKeyboardCommand extends ViewCommand<PasswordView> {
    final PasswordViewState viewState;

    public PasswordView$$State$ShowKeyboardCommand(PasswordViewState viewState) {
        super("keyboard", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(PasswordView view) {
        view.showKeyboard();
    }
}
