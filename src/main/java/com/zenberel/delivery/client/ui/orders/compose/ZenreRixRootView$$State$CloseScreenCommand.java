/*
 * Records a closeScreen() call for ZenreRixRootView under AddToEndSingleStrategy: sending it again
 * replaces the earlier copy, and the copy kept in the view state is replayed to views that attach
 * later.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$CloseScreenCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$CloseScreenCommand(ZenreRixRootViewState viewState) {
        super("closeScreen", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        // Takes no arguments, so every replay is the same call.
        view.closeScreen();
    }
}
