/*
 * Command carrying the title text for the e-mail prompt, replayed to views that attach after it
 * was issued.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class EmailPromptViewSetTitleCommand extends ViewCommand<EmailPromptView> {
    public EmailPromptViewSetTitleCommand(EmailPromptViewState viewState, String text) {
        // A newer title command evicts the older queued one, so replay sets only the last title.
        super("setTitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(EmailPromptView view) {
        view.setTitle(text);
    }

    public final String text;
    final EmailPromptViewState viewState;
}
