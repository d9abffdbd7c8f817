/*
 * Records showPrice() under AddToEndSingleStrategy. A queued HidePriceCommand is a different class
 * and stays, so whichever of the two was sent last decides the price's visibility after replay.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$ShowPriceCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$ShowPriceCommand(ZenreRixRootViewState viewState) {
        super("showPrice", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.showPrice();
    }
}
