/*
 * Captures a password-visibility flag and applies it to a view, keeping it queued for views that
 * attach later.
 */
package com.zenberel.delivery.client.login_ui.person;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class LoginPersonView$$State$SetPasswordVisibilityCommand extends ViewCommand<LoginPersonMvpView> {
    final LoginPersonViewState viewState;
    public final boolean passwordVisible;
    public LoginPersonView$$State$SetPasswordVisibilityCommand(LoginPersonViewState viewState, boolean passwordVisible) {
        // With the single-by-class strategy a new visibility command replaces the previous one.
        // Toggling true then false leaves only the false command queued.
        super("setPasswordVisibility", AddToEndSingleStrategy.class);

        this.viewState = viewState;
        this.passwordVisible = passwordVisible;
    }

    @Override
    public void apply(LoginPersonMvpView mvpView) {
        mvpView.setPasswordVisibility(passwordVisible);
    }
}
