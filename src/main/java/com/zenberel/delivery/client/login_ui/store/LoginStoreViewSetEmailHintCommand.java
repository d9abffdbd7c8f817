/*
 * Command carrying the e-mail hint text for the store login screen, replayed by the view state to
 * late views.
 */
package com.zenberel.delivery.client.login_ui.store;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class LoginStoreViewSetEmailHintCommand extends ViewCommand<LoginStoreView> {
    public LoginStoreViewSetEmailHintCommand(LoginStoreViewState viewState, String text) {
        // A newer hint command of this class evicts the older queued one.
        super("setEmailHint", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(LoginStoreView view) {
        view.setEmailHint(text);
    }

    public final String text;
    final LoginStoreViewState viewState;
}
