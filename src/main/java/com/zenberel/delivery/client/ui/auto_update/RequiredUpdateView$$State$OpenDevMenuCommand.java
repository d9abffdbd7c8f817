/*
 * Moxy command that calls openDevMenu on a view; its one-execution strategy removes it once it has
 * run, so a view that attaches later does not reopen the menu.
 */
package com.zenberel.delivery.client.ui.auto_update;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequiredUpdateView$$State$OpenDevMenuCommand extends ViewCommand<RequiredUpdateView>
{
    final RequiredUpdateViewState viewState;

    public RequiredUpdateView$$State$OpenDevMenuCommand(RequiredUpdateViewState viewState)
    {
        super("openDevMenu", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(RequiredUpdateView mvpView)
    {
        mvpView.openDevMenu();
    }
}
