package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Kept for replay, so each view attaching later also receives recreate(). Only the newest instance
 * is queued.
 */
public class ZenreRixRootView$$State$RecreateCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$RecreateCommand(ZenreRixRootViewState viewState) {
        super("recreate", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.recreate();
    }
}
