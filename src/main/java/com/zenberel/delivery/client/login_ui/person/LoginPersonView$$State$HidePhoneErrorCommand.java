/*
 * Queues a hidePhoneError call so views that attach later receive it too.
 */
package com.zenberel.delivery.client.login_ui.person;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LoginPersonView$$State$HidePhoneErrorCommand extends ViewCommand<LoginPersonMvpView> {
    final LoginPersonViewState viewState;
    public LoginPersonView$$State$HidePhoneErrorCommand(LoginPersonViewState viewState) {
        // The "phoneError" tag matches ShowPhoneErrorCommand, so adding this removes a queued show
        // and a reattached view ends with the error hidden.
        super("phoneError", AddToEndSingleTagStrategy.class);

        this.viewState = viewState;
    }

    @Override
    public void apply(LoginPersonMvpView mvpView) {
        mvpView.hidePhoneError();
    }
}
