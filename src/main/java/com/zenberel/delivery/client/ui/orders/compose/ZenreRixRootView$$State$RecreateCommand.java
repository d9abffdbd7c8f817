package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Executed once, so recreate() reaches only one view and is not replayed to views attaching later.
 */
public class ZenreRixRootView$$State$RecreateCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$RecreateCommand(ZenreRixRootViewState viewState) {
        super("recreate", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.recreate();
    }
}
