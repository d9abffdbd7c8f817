/*
 * Command hiding the login screen's loading indicator, kept in the queue for views that attach
 * later.
 */
package com.zenberel.delivery.client.login_ui.store;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LoginStoreViewHideLoadingCommand extends ViewCommand<LoginStoreView> {
    public LoginStoreViewHideLoadingCommand(LoginStoreViewState viewState) {
        // The "loading" tag makes it replace a queued show-loading command.
        super("loading", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(LoginStoreView view) {
        view.hideLoading();
    }

    final LoginStoreViewState viewState;
}
