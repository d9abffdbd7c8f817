/*
 * Moxy command that calls showDevMenuButton on a view; the add-to-end-single strategy keeps only
 * the newest copy of this tag at the queue end and replays it to every view that attaches, so the
 * button comes back after recreation.
 */
package com.zenberel.delivery.client.ui.auto_update;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class RequiredUpdateView$$State$ShowDevMenuButtonCommand extends ViewCommand<RequiredUpdateView>
{
    final RequiredUpdateViewState viewState;

    public RequiredUpdateView$$State$ShowDevMenuButtonCommand(RequiredUpdateViewState viewState)
    {
        super("showDevMenuButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(RequiredUpdateView mvpView)
    {
        mvpView.showDevMenuButton();
    }
}
