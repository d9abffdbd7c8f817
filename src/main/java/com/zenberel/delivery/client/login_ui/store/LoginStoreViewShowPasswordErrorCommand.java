/*
 * Command showing a password error text on the view, replayed on attach while it is the latest.
 */
package com.zenberel.delivery.client.login_ui.store;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LoginStoreViewShowPasswordErrorCommand extends ViewCommand<LoginStoreView> {
    public LoginStoreViewShowPasswordErrorCommand(LoginStoreViewState viewState, String text) {
        // Tag "passwordError" means a later hide or new error replaces this one in the queue.
        super("passwordError", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(LoginStoreView view) {
        view.showPasswordError(text);
    }

    public final String text;
    final LoginStoreViewState viewState;
}
