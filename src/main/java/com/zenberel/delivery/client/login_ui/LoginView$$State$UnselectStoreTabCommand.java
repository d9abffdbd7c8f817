/*
 * Moxy command that replays unselectStoreTab on a view. It shares the tag "storeTabSelect" with
 * the select command, so the queue keeps one store tab state.
 */
package com.zenberel.delivery.client.login_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LoginView$$State$UnselectStoreTabCommand extends ViewCommand<LoginView> {
    final LoginViewStateImpl viewState;

    public LoginView$$State$UnselectStoreTabCommand(LoginViewStateImpl viewState) {
        // Selecting and then unselecting the store tab leaves only this command queued.
        super("storeTabSelect", AddToEndSingleTagStrategy.class);
        this.viewState = viewState ;
    }

    @Override
    public void apply(LoginView view) {
        view.unselectStoreTab() ;
    }
}
