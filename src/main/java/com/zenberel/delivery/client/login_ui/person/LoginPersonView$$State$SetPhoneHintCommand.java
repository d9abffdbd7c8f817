/*
 * Stores the phone hint text and applies it again to a view on replay.
 */
package com.zenberel.delivery.client.login_ui.person;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class LoginPersonView$$State$SetPhoneHintCommand extends ViewCommand<LoginPersonMvpView> {
    final LoginPersonViewState viewState;
    public final String text;
    public LoginPersonView$$State$SetPhoneHintCommand(LoginPersonViewState viewState, String text) {
        // AddToEndSingleStrategy removes any earlier command of this class before queueing, so
        // only the latest phone hint is replayed to a view that attaches later.
        super("setPhoneHint", AddToEndSingleStrategy.class);

        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(LoginPersonMvpView mvpView) {
        mvpView.setPhoneHint(text);
    }
}
