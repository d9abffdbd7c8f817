/*
 * Command that hides a view's loading indicator and can be replayed from the view state's queue.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class EmailPromptViewHideLoadingCommand extends ViewCommand<EmailPromptView> {
    public EmailPromptViewHideLoadingCommand(EmailPromptViewState viewState) {
        // Same "loading" tag as the show command: only the newer of the two stays queued.
        super("loading", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(EmailPromptView view) {
        view.hideLoading();
    }

    final EmailPromptViewState viewState;
}
