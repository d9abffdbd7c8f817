/*
 * Stored view command that delivers one error message text to a phone prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PhonePromptView$$State$ShowErrorMessageCommand extends ViewCommand<PhonePromptMvpView> {
    public final String text;
    final PhonePromptViewState viewState;
    public PhonePromptView$$State$ShowErrorMessageCommand(PhonePromptViewState viewState, String text) {
        // OneExecutionStateStrategy keeps the command only until it has been applied once, so a
        // message reaches a view a single time and is not replayed on later reattachments.
        super("showErrorMessage", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }
    @Override
    public void apply(PhonePromptMvpView instance) {
        instance.showErrorMessage(this.text);
    }
}
