/*
 * A Moxy view command that delivers a one-off error message text to the view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NewPasswordPromptView$$State$ShowErrorMessageCommand extends ViewCommand<NewPasswordPromptView> {
    public final String text;

    final NewPasswordPromptViewState viewState;

    public NewPasswordPromptView$$State$ShowErrorMessageCommand(NewPasswordPromptViewState viewState, String text) {
        // With OneExecutionStateStrategy the command is removed once applied, so a view that
        // reattaches does not show the same message again.
        super("showErrorMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(NewPasswordPromptView v) {
        v.showErrorMessage(text);
    }
}
