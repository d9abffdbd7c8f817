/*
 * Command that marks the submit button inactive, held in the view state's queue for replay.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class EmailPromptViewSetSubmitInactiveCommand extends ViewCommand<EmailPromptView> {
    public EmailPromptViewSetSubmitInactiveCommand(EmailPromptViewState viewState) {
        // Reuses the active command's "submitActive" tag, so queuing this one removes a pending
        // active command and vice versa.
        super("submitActive", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(EmailPromptView view) {
        view.setSubmitInactive();
    }

    final EmailPromptViewState viewState;
}
