/*
 * Queued Moxy command that sets whether the password input is shown. Because it uses
 * AddToEndSingleStrategy, only the latest visibility value stays queued and is re-applied when a
 * view attaches.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class PasswordView$$State$SetPasswordInputVisibilityCommand extends ViewCommand<PasswordView> {
    public final boolean isVisible;
    final PasswordViewState viewState;

    public PasswordView$$State$SetPasswordInputVisibilityCommand(PasswordViewState viewState,boolean isVisible) {
        super("setPasswordInputVisibility", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.isVisible = isVisible;
    }

    @Override
    public void apply(PasswordView view) {
        view.setPasswordInputVisibility(isVisible);
    }
}
