/*
 * A Moxy view command that replays hideLoading() on a view that attaches later.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NewPasswordPromptView$$State$HideLoadingCommand extends ViewCommand<NewPasswordPromptView> {
    final NewPasswordPromptViewState viewState;

    public NewPasswordPromptView$$State$HideLoadingCommand(NewPasswordPromptViewState viewState) {
        // The tag "loading" is shared with ShowLoadingCommand, so under AddToEndSingleTagStrategy
        // the queue keeps only the newest loading show or hide.
        super("loading", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NewPasswordPromptView v) {
        v.hideLoading();
    }
}
