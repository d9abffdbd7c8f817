/*
 * Queues a call that disables the submit control so views that attach later get the same state.
 */
package com.zenberel.delivery.client.login_ui.person;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LoginPersonView$$State$SetSubmitInactiveCommand extends ViewCommand<LoginPersonMvpView> {
    final LoginPersonViewState viewState;
    public LoginPersonView$$State$SetSubmitInactiveCommand(LoginPersonViewState viewState) {
        // The "submitActive" tag is the same one the active command uses, so the two replace each
        // other in the queue and replay restores only the last choice.
        super("submitActive", AddToEndSingleTagStrategy.class);

        this.viewState = viewState;
    }

    @Override
    public void apply(LoginPersonMvpView mvpView) {
        mvpView.setSubmitInactive();
    }
}
