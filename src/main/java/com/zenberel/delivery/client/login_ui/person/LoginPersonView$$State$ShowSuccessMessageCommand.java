/*
 * Carries a success message text to show on a view once.
 */
package com.zenberel.delivery.client.login_ui.person;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LoginPersonView$$State$ShowSuccessMessageCommand extends ViewCommand<LoginPersonMvpView> {
    final LoginPersonViewState viewState;
    public final String text;
    public LoginPersonView$$State$ShowSuccessMessageCommand(LoginPersonViewState viewState, String text) {
        // OneExecutionStateStrategy removes the command after it is applied, so the message is not
        // shown again when a view reattaches. With no view attached it waits for the next one.
        super("showSuccessMessage", OneExecutionStateStrategy.class);

        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(LoginPersonMvpView mvpView) {
        mvpView.showSuccessMessage(text);
    }
}
