/*
 * Moxy command that calls openMarket on a view; its one-execution strategy removes it once it has
 * run, so a view that attaches later does not open it again.
 */
package com.zenberel.delivery.client.ui.auto_update;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RequiredUpdateView$$State$OpenMarketCommand extends ViewCommand<RequiredUpdateView>
{
    final RequiredUpdateViewState viewState;

    public RequiredUpdateView$$State$OpenMarketCommand(RequiredUpdateViewState viewState)
    {
        super("openMarket", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(RequiredUpdateView mvpView)
    {
        mvpView.openMarket();
    }
}
