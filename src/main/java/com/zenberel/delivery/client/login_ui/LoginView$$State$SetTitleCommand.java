/*
 * Moxy command that carries the screen title and passes it to setTitle when a view receives or
 * replays it.
 */
package com.zenberel.delivery.client.login_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class LoginView$$State$SetTitleCommand extends ViewCommand<LoginView> {
    final LoginViewStateImpl viewState;

    public final String text;

    public LoginView$$State$SetTitleCommand(LoginViewStateImpl viewState, String text) {
        // Only one title stays queued: setting A and then B leaves B alone for replay.
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState ;

        // The text is captured here, so a replay uses the title as it was sent.
        this.text = text;
    }

    @Override
    public void apply(LoginView view) {
        view.setTitle(text) ;
    }
}
