/*
 * Carries a phone string to put into a view's phone field.
 */
package com.zenberel.delivery.client.login_ui.person;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LoginPersonView$$State$SetPhoneTextCommand extends ViewCommand<LoginPersonMvpView> {
    final LoginPersonViewState viewState;
    public final String phone;
    public LoginPersonView$$State$SetPhoneTextCommand(LoginPersonViewState viewState, String phone) {
        // OneExecutionStateStrategy drops the command once it is applied, so the text is set once
        // and not again when a view reattaches. With no view attached it waits in the queue.
        super("setPhoneText", OneExecutionStateStrategy.class);

        this.viewState = viewState;
        this.phone = phone;
    }

    @Override
    public void apply(LoginPersonMvpView mvpView) {
        mvpView.setPhoneText(phone);
    }
}
