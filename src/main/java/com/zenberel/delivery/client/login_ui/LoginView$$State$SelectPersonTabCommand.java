/*
 * Moxy command that replays selectPersonTab on a view. It shares the tag "personTabSelect" with
 * the unselect command, so only the person tab's latest state is queued.
 */
package com.zenberel.delivery.client.login_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LoginView$$State$SelectPersonTabCommand extends ViewCommand<LoginView> {
    final LoginViewStateImpl viewState;

    public LoginView$$State$SelectPersonTabCommand(LoginViewStateImpl viewState) {
        // Selecting and then unselecting the person tab leaves only the unselect queued.
        super("personTabSelect", AddToEndSingleTagStrategy.class);
        this.viewState = viewState ;
    }

    @Override
    public void apply(LoginView view) {
        view.selectPersonTab() ;
    }
}
