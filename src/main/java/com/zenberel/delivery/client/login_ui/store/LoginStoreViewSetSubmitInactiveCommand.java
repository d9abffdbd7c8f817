/*
 * Command marking the submit control inactive on every view it reaches.
 */
package com.zenberel.delivery.client.login_ui.store;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LoginStoreViewSetSubmitInactiveCommand extends ViewCommand<LoginStoreView> {
    public LoginStoreViewSetSubmitInactiveCommand(LoginStoreViewState viewState) {
        // Uses the active command's tag, so for example active then inactive leaves only this
        // command queued.
        super("submitActive", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(LoginStoreView view) {
        view.setSubmitInactive();
    }

    final LoginStoreViewState viewState;
}
