/*
 * Queues a hidePasswordError call so views that attach later receive it too.
 */
package com.zenberel.delivery.client.login_ui.person;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LoginPersonView$$State$HidePasswordErrorCommand extends ViewCommand<LoginPersonMvpView> {
    final LoginPersonViewState viewState;
    public LoginPersonView$$State$HidePasswordErrorCommand(LoginPersonViewState viewState) {
        // The "passwordError" tag matches ShowPasswordErrorCommand, so adding this removes a
        // queued show and a reattached view ends with the error hidden.
        super("passwordError", AddToEndSingleTagStrategy.class);

        this.viewState = viewState;
    }

    @Override
    public void apply(LoginPersonMvpView mvpView) {
        mvpView.hidePasswordError();
    }
}
