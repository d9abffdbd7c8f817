/*
 * Command showing an e-mail error text on the view, kept for replay until cleared or replaced.
 */
package com.zenberel.delivery.client.login_ui.store;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LoginStoreViewShowEmailErrorCommand extends ViewCommand<LoginStoreView> {
    public LoginStoreViewShowEmailErrorCommand(LoginStoreViewState viewState, String text) {
        // Same "emailError" tag as the hide command, so a later hide removes this error from the
        // queue.
        super("emailError", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(LoginStoreView view) {
        view.showEmailError(text);
    }

    public final String text;
    final LoginStoreViewState viewState;
}
