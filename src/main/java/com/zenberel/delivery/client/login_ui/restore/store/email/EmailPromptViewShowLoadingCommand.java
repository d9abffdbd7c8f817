/*
 * Command that shows a view's loading indicator and stays queued for replay until replaced.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class EmailPromptViewShowLoadingCommand extends ViewCommand<EmailPromptView> {
    public EmailPromptViewShowLoadingCommand(EmailPromptViewState viewState) {
        // Tagged "loading" like the hide command; for example, show then hide leaves only the hide
        // command queued.
        super("loading", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(EmailPromptView view) {
        view.showLoading();
    }

    final EmailPromptViewState viewState;
}
