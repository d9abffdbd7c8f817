/*
 * Replays setFabLoading on a TopUpEmailView; the shared "fab" tag and AddToEndSingleTagStrategy
 * make it replace any queued active or inactive fab command.
 */
package ru.mibetec.client.ui.top_up.email;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class SetFabLoadingCommand extends ViewCommand<TopUpEmailView> {
    final TopUpEmailViewState viewState;

    public SetFabLoadingCommand(TopUpEmailViewState viewState) {
        super("fab", AddToEndSingleTagStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(TopUpEmailView mvpView) {
        mvpView.setFabLoading();
    }
}
