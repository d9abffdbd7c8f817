/*
 * Command that fills the e-mail field with a given address.
 */
package com.zenberel.delivery.client.login_ui.store;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LoginStoreViewSetEmailTextCommand extends ViewCommand<LoginStoreView> {
    public LoginStoreViewSetEmailTextCommand(LoginStoreViewState viewState, String email) {
        // OneExecutionStateStrategy drops it after its first delivery, so it waits for a view if
        // none is attached but is not replayed on a later reattachment.
        super("setEmailText", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.email = email;
    }

    @Override
    public void apply(LoginStoreView view) {
        view.setEmailText(email);
    }

    public final String email;
    final LoginStoreViewState viewState;
}
