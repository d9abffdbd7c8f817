/*
 * Command that clears the e-mail field error and is queued for replay on attaching views.
 */
package com.zenberel.delivery.client.login_ui.store;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LoginStoreViewHideEmailErrorCommand extends ViewCommand<LoginStoreView> {
    public LoginStoreViewHideEmailErrorCommand(LoginStoreViewState viewState) {
        // Shares "emailError" with the show command, so clearing replaces a pending error.
        super("emailError", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(LoginStoreView view) {
        view.hideEmailError();
    }

    final LoginStoreViewState viewState;
}
