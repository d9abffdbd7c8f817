/*
 * Moxy command that carries the store tab text and passes it to setStoreTabText when a view
 * receives or replays it.
 */
package com.zenberel.delivery.client.login_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class LoginView$$State$SetStoreTabTextCommand extends ViewCommand<LoginView> {
    final LoginViewStateImpl viewState;

    public final String text;

    public LoginView$$State$SetStoreTabTextCommand(LoginViewStateImpl viewState, String text) {
        // AddToEndSingleStrategy removes an earlier command of this class, so only the newest text
        // is replayed.
        super("setStoreTabText", AddToEndSingleStrategy.class);
        this.viewState = viewState ;

        // The text is captured here, so a later replay shows the value sent at that moment.
        this.text = text;
    }

    @Override
    public void apply(LoginView view) {
        view.setStoreTabText(text) ;
    }
}
