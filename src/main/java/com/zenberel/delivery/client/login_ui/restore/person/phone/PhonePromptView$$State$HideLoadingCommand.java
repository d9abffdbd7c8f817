/*
 * Stored view command that replays hideLoading on an attached phone prompt view.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class PhonePromptView$$State$HideLoadingCommand extends ViewCommand<PhonePromptMvpView> {
    final PhonePromptViewState viewState;
    public PhonePromptView$$State$HideLoadingCommand(PhonePromptViewState viewState) {
        // Shares the "loading" tag with the show command, so queuing either drops any earlier one
        // and only the latest loading state is replayed.
        super("loading", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }
    @Override
    public void apply(PhonePromptMvpView instance) {
        instance.hideLoading();
    }
}
