/*
 * Moxy command that calls openChat on a view; its one-execution strategy removes it once it has
 * run, so a view that attaches later does not open the chat again.
 */
package com.zenberel.delivery.client.ui.auto_update;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequiredUpdateView$$State$OpenChatCommand extends ViewCommand<RequiredUpdateView>
{
    final RequiredUpdateViewState viewState;

    public RequiredUpdateView$$State$OpenChatCommand(RequiredUpdateViewState viewState)
    {
        super("openChat", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(RequiredUpdateView mvpView)
    {
        mvpView.openChat();
    }
}
