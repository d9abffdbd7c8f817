/*
 * Moxy command that replays unselectPersonTab on a view. It shares the tag "personTabSelect" with
 * the select command, so the queue keeps one person tab state.
 */
package com.zenberel.delivery.client.login_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LoginView$$State$UnselectPersonTabCommand extends ViewCommand<LoginView> {
    final LoginViewStateImpl viewState;

    public LoginView$$State$UnselectPersonTabCommand(LoginViewStateImpl viewState) {
        // Selecting and then unselecting the person tab leaves only this command queued.
        super("personTabSelect", AddToEndSingleTagStrategy.class);
        this.viewState = viewState ;
    }

    @Override
    public void apply(LoginView view) {
        view.unselectPersonTab() ;
    }
}
