/*
 * A Moxy view command that records a field error text so it can be replayed on an attaching view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NewPasswordPromptView$$State$ShowInputErrorCommand extends ViewCommand<NewPasswordPromptView> {
    public final String text;

    final NewPasswordPromptViewState viewState;

    public NewPasswordPromptView$$State$ShowInputErrorCommand(NewPasswordPromptViewState viewState, String text) {
        // The tag "inputError" is shared with HideInputErrorCommand, so a later hide removes this
        // command from the queue, and a later show replaces it.
        super("inputError", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(NewPasswordPromptView v) {
        v.showInputError(text);
    }
}
