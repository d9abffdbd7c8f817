/*
 * A Moxy view command that replays hideInputError() on a view that attaches later.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NewPasswordPromptView$$State$HideInputErrorCommand extends ViewCommand<NewPasswordPromptView> {
    final NewPasswordPromptViewState viewState;

    public NewPasswordPromptView$$State$HideInputErrorCommand(NewPasswordPromptViewState viewState) {
        // The tag "inputError" is shared with ShowInputErrorCommand, so under
        // AddToEndSingleTagStrategy the queue keeps only the newest show or hide.
        super("inputError", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NewPasswordPromptView v) {
        v.hideInputError();
    }
}
