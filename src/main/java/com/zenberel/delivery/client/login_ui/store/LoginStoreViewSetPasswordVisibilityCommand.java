/*
 * Command passing a password-visibility flag to the view, recorded so an attaching view gets the
 * current flag.
 */
package com.zenberel.delivery.client.login_ui.store;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class LoginStoreViewSetPasswordVisibilityCommand extends ViewCommand<LoginStoreView> {
    public LoginStoreViewSetPasswordVisibilityCommand(LoginStoreViewState viewState, boolean passwordVisible) {
        // Only the last flag is kept: for example, true then false leaves just the false command
        // queued.
        super("setPasswordVisibility", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.passwordVisible = passwordVisible;
    }

    @Override
    public void apply(LoginStoreView view) {
        view.setPasswordVisibility(passwordVisible);
    }

    public final boolean passwordVisible;
    final LoginStoreViewState viewState;
}
