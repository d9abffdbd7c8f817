/*
 * Command that shows a one-off error message on the view.
 */
package com.zenberel.delivery.client.login_ui.store;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LoginStoreViewShowErrorMessageCommand extends ViewCommand<LoginStoreView> {
    public LoginStoreViewShowErrorMessageCommand(LoginStoreViewState viewState, String text) {
        // Removed from the queue after its first delivery, so a reattaching view does not show the
        // message again.
        super("showErrorMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(LoginStoreView view) {
        view.showErrorMessage(text);
    }

    public final String text;
    final LoginStoreViewState viewState;
}
