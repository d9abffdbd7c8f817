/*
 * Records priceDescriptionArrowDown() under AddToEndSingleStrategy. Matching is by class only, so
 * a queued PriceDescriptionArrowUpCommand stays, and replay applies both in the order they were
 * sent, with the last one deciding the arrow.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$PriceDescriptionArrowDownCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$PriceDescriptionArrowDownCommand(ZenreRixRootViewState viewState) {
        super("priceDescriptionArrowDown", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.priceDescriptionArrowDown();
    }
}
