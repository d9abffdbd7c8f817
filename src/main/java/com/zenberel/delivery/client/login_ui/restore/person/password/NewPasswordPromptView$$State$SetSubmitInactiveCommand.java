/*
 * A Moxy view command that replays setSubmitInactive() on a view that attaches later.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NewPasswordPromptView$$State$SetSubmitInactiveCommand extends ViewCommand<NewPasswordPromptView> {
    final NewPasswordPromptViewState viewState;

    public NewPasswordPromptView$$State$SetSubmitInactiveCommand(NewPasswordPromptViewState viewState) {
        // This uses the same "submitActive" tag as SetSubmitActiveCommand on purpose, so that
        // adding one evicts the other from the queue.
        super("submitActive", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NewPasswordPromptView v) {
        v.setSubmitInactive();
    }
}
