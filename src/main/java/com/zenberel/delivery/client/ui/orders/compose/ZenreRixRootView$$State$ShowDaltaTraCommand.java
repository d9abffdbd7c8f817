/*
 * Calls showDaltaTra() on ZenreRixRootView under OneExecutionStateStrategy. The command runs once
 * on an attached view and is then removed from the view state, so it is not replayed.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixRootView$$State$ShowDaltaTraCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$ShowDaltaTraCommand(ZenreRixRootViewState viewState) {
        super("showDaltaTra", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.showDaltaTra();
    }
}
