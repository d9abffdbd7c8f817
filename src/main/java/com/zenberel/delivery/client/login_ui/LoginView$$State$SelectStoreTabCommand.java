/*
 * Moxy command that replays selectStoreTab on a view. It shares the tag "storeTabSelect" with the
 * unselect command, so only the store tab's latest state is queued.
 */
package com.zenberel.delivery.client.login_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LoginView$$State$SelectStoreTabCommand extends ViewCommand<LoginView> {
    final LoginViewStateImpl viewState;

    public LoginView$$State$SelectStoreTabCommand(LoginViewStateImpl viewState) {
        // Unselecting and then selecting the store tab leaves only this select command.
        super("storeTabSelect", AddToEndSingleTagStrategy.class);
        this.viewState = viewState ;
    }

    @Override
    public void apply(LoginView view) {
        view.selectStoreTab() ;
    }
}
