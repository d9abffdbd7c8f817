/*
 * Records hidePrice() under AddToEndSingleStrategy. A queued ShowPriceCommand is a different
 * class, so it stays, and replay runs the two in the order they were sent.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$HidePriceCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$HidePriceCommand(ZenreRixRootViewState viewState) {
        super("hidePrice", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.hidePrice();
    }
}
