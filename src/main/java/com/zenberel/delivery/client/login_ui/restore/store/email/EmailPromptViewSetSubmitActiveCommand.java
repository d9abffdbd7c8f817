/*
 * Command that marks the submit button active, queued so a view attaching later receives it.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class EmailPromptViewSetSubmitActiveCommand extends ViewCommand<EmailPromptView> {
    public EmailPromptViewSetSubmitActiveCommand(EmailPromptViewState viewState) {
        // Shares the "submitActive" tag with the inactive command, so the queue keeps whichever
        // was issued last.
        super("submitActive", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(EmailPromptView view) {
        view.setSubmitActive();
    }

    final EmailPromptViewState viewState;
}
