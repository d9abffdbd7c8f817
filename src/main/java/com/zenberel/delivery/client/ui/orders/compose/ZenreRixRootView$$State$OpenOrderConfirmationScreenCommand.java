package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Kept for replay, so every view attaching later also opens the confirmation screen. Only one
 * instance is queued.
 */
public class ZenreRixRootView$$State$OpenOrderConfirmationScreenCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$OpenOrderConfirmationScreenCommand(ZenreRixRootViewState viewState) {
        super("openOrderConfirmationScreen", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.openOrderConfirmationScreen();
    }
}
