/*
 * Command that shows a one-off success message on the view.
 */
package com.zenberel.delivery.client.login_ui.store;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class LoginStoreViewShowSuccessMessageCommand extends ViewCommand<LoginStoreView> {
    public LoginStoreViewShowSuccessMessageCommand(LoginStoreViewState viewState, String text) {
        // Delivered to a view once and then dropped from the queue, so reattaching does not repeat
        // the message.
        super("showSuccessMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(LoginStoreView view) {
        view.showSuccessMessage(text);
    }

    public final String text;
    final LoginStoreViewState viewState;
}
