/*
 * Command that clears the password field error on each view it is applied to.
 */
package com.zenberel.delivery.client.login_ui.store;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LoginStoreViewHidePasswordErrorCommand extends ViewCommand<LoginStoreView> {
    public LoginStoreViewHidePasswordErrorCommand(LoginStoreViewState viewState) {
        // Tag "passwordError" pairs it with the show command so only the latest error state is
        // replayed.
        super("passwordError", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(LoginStoreView view) {
        view.hidePasswordError();
    }

    final LoginStoreViewState viewState;
}
