/*
 * Asks ZenreRixRootView to show the reset form prompt under OneExecutionStateStrategy. The command
 * runs once on an attached view and is then removed, so a view attached later does not show the
 * prompt again.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixRootView$$State$DisplayResetFormPromptCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$DisplayResetFormPromptCommand(ZenreRixRootViewState viewState) {
        super("displayResetFormPrompt", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.displayResetFormPrompt();
    }
}
