/*
 * Command carrying the label for the forgot-password control, stored for replay to views that
 * attach later.
 */
package com.zenberel.delivery.client.login_ui.store;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class LoginStoreViewSetForgotPasswordTextCommand extends ViewCommand<LoginStoreView> {
    public LoginStoreViewSetForgotPasswordTextCommand(LoginStoreViewState viewState, String text) {
        // Only the newest command of this class stays queued, so replay shows the last label set.
        super("setForgotPasswordText", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(LoginStoreView view) {
        view.setForgotPasswordText(text);
    }

    public final String text;
    final LoginStoreViewState viewState;
}
