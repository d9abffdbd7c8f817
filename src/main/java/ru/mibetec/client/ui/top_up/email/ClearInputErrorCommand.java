/*
 * Replays a clearInputError call on a TopUpEmailView; with AddToEndSingleStrategy, only the newest
 * command of this class stays queued for views that attach later.
 */
package ru.mibetec.client.ui.top_up.email;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ClearInputErrorCommand extends ViewCommand<TopUpEmailView> {
    final TopUpEmailViewState viewState;

    public ClearInputErrorCommand(TopUpEmailViewState viewState) {
        super("clearInputError", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(TopUpEmailView mvpView) {
        mvpView.clearInputError();
    }
}
