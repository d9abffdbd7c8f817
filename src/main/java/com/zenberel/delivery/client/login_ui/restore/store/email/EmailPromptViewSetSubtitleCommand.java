/*
 * Command carrying subtitle text, stored by the view state and applied to each attached or later
 * attaching view.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class EmailPromptViewSetSubtitleCommand extends ViewCommand<EmailPromptView> {
    public EmailPromptViewSetSubtitleCommand(EmailPromptViewState viewState, String text) {
        // Queuing a new subtitle command replaces any older one of the same class.
        super("setSubtitle", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.text = text;
    }

    @Override
    public void apply(EmailPromptView view) {
        view.setSubtitle(text);
    }

    public final String text;
    final EmailPromptViewState viewState;
}
