/*
 * Records unlockFormInteractions() under AddToEndSingleStrategy. A queued
 * LockFormInteractionsCommand is a different class and stays. For example, after lock then unlock,
 * a replay locks the form and then unlocks it.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$UnlockFormInteractionsCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$UnlockFormInteractionsCommand(ZenreRixRootViewState viewState) {
        super("unlockFormInteractions", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.unlockFormInteractions();
    }
}
