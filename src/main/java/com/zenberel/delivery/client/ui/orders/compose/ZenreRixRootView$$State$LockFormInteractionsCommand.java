/*
 * Records lockFormInteractions() under AddToEndSingleStrategy. An UnlockFormInteractionsCommand is
 * a different class and stays, so after replay the form's lock state follows whichever of the two
 * was sent last.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$LockFormInteractionsCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$LockFormInteractionsCommand(ZenreRixRootViewState viewState) {
        super("lockFormInteractions", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.lockFormInteractions();
    }
}
