/*
 * Moxy command that replays selectStorePage on a view. Its tag "pageSelect" is shared with the
 * person page command, so the queue holds one page choice.
 */
package com.zenberel.delivery.client.login_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LoginView$$State$SelectStorePageCommand extends ViewCommand<LoginView> {
    final LoginViewStateImpl viewState;

    public LoginView$$State$SelectStorePageCommand(LoginViewStateImpl viewState) {
        // Selecting the person page and then the store page leaves only this command to replay.
        super("pageSelect", AddToEndSingleTagStrategy.class);
        this.viewState = viewState ;
    }

    @Override
    public void apply(LoginView view) {
        view.selectStorePage() ;
    }
}
