/*
 * Carries the password error text and shows it again on a view during replay.
 */
package com.zenberel.delivery.client.login_ui.person;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LoginPersonView$$State$ShowPasswordErrorCommand extends ViewCommand<LoginPersonMvpView> {
    final LoginPersonViewState viewState;
    public final String text;
    public LoginPersonView$$State$ShowPasswordErrorCommand(LoginPersonViewState viewState, String text) {
        // The "passwordError" tag is shared with HidePasswordErrorCommand, so this replaces a
        // queued hide or an earlier error and only the latest text is replayed.
        super("passwordError", AddToEndSingleTagStrategy.class);

        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(LoginPersonMvpView mvpView) {
        mvpView.showPasswordError(text);
    }
}
