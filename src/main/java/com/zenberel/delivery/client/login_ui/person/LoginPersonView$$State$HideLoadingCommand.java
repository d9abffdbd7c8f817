/*
 * Queues a hideLoading call so views that attach later are replayed the same call.
 */
package com.zenberel.delivery.client.login_ui.person;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class LoginPersonView$$State$HideLoadingCommand extends ViewCommand<LoginPersonMvpView> {
    final LoginPersonViewState viewState;
    public LoginPersonView$$State$HideLoadingCommand(LoginPersonViewState viewState) {
        // The "loading" tag is shared with ShowLoadingCommand, so the tag strategy keeps only
        // whichever loading command came last.
        super("loading", AddToEndSingleTagStrategy.class);

        this.viewState = viewState;
    }

    @Override
    public void apply(LoginPersonMvpView mvpView) {
        mvpView.hideLoading();
    }
}
