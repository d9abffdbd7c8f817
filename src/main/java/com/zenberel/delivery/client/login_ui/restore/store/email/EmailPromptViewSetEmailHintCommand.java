/*
 * Command carrying the e-mail hint text so the view state can replay it onto newly attached views.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class EmailPromptViewSetEmailHintCommand extends ViewCommand<EmailPromptView> {
    public EmailPromptViewSetEmailHintCommand(EmailPromptViewState viewState, String text) {
        // Any earlier queued command of this class is dropped, so only the newest hint is
        // replayed.
        super("setEmailHint", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(EmailPromptView view) {
        view.setEmailHint(text);
    }

    public final String text;
    final EmailPromptViewState viewState;
}
