/*
 * Command marking the login screen's submit control active, queued so late views receive it.
 */
package com.zenberel.delivery.client.login_ui.store;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LoginStoreViewSetSubmitActiveCommand extends ViewCommand<LoginStoreView> {
    public LoginStoreViewSetSubmitActiveCommand(LoginStoreViewState viewState) {
        // Tag "submitActive" is shared with the inactive command; whichever came last is replayed.
        super("submitActive", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(LoginStoreView view) {
        view.setSubmitActive();
    }

    final LoginStoreViewState viewState;
}
