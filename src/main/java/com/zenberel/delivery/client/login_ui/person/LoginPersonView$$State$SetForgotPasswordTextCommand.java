/*
 * Stores the forgot-password label text and applies it again to a view on replay.
 */
package com.zenberel.delivery.client.login_ui.person;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class LoginPersonView$$State$SetForgotPasswordTextCommand extends ViewCommand<LoginPersonMvpView> {
    final LoginPersonViewState viewState;
    public final String text;
    public LoginPersonView$$State$SetForgotPasswordTextCommand(LoginPersonViewState viewState, String text) {
        // AddToEndSingleStrategy removes any earlier command of this same class before queueing,
        // so only the most recent text survives for views that attach later.
        super("setForgotPasswordText", AddToEndSingleStrategy.class);

        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(LoginPersonMvpView mvpView) {
        mvpView.setForgotPasswordText(text);
    }
}
