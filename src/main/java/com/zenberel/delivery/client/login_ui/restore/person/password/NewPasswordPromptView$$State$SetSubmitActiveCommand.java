/*
 * A Moxy view command that replays setSubmitActive() on a view that attaches later.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NewPasswordPromptView$$State$SetSubmitActiveCommand extends ViewCommand<NewPasswordPromptView> {
    final NewPasswordPromptViewState viewState;

    public NewPasswordPromptView$$State$SetSubmitActiveCommand(NewPasswordPromptViewState viewState) {
        // The tag "submitActive" is shared with SetSubmitInactiveCommand, so the queue holds at
        // most one of the two, namely the newest submit state.
        super("submitActive", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NewPasswordPromptView v) {
        v.setSubmitActive();
    }
}
