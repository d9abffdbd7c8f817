/*
 * A Moxy view command that replays showLoading() on a view that attaches later.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class NewPasswordPromptView$$State$ShowLoadingCommand extends ViewCommand<NewPasswordPromptView> {
    final NewPasswordPromptViewState viewState;

    public NewPasswordPromptView$$State$ShowLoadingCommand(NewPasswordPromptViewState viewState) {
        // The tag "loading" is shared with HideLoadingCommand, so the queue never holds both a
        // show and a hide of the loading indicator.
        super("loading", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(NewPasswordPromptView v) {
        v.showLoading();
    }
}
