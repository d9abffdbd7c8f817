/*
 * Moxy command that replays selectPersonPage on a view. Its tag "pageSelect" is shared with the
 * store page command, so only the latest page choice stays queued.
 */
package com.zenberel.delivery.client.login_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LoginView$$State$SelectPersonPageCommand extends ViewCommand<LoginView> {
    final LoginViewStateImpl viewState;

    public LoginView$$State$SelectPersonPageCommand(LoginViewStateImpl viewState) {
        // AddToEndSingleTagStrategy drops any queued command with this tag, such as a store page
        // selection, before adding this one.
        super("pageSelect", AddToEndSingleTagStrategy.class);
        this.viewState = viewState ;
    }

    @Override
    public void apply(LoginView view) {
        view.selectPersonPage() ;
    }
}
