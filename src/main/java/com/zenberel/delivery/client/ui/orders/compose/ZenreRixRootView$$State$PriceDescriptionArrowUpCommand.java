/*
 * Records priceDescriptionArrowUp() under AddToEndSingleStrategy. A queued
 * PriceDescriptionArrowDownCommand is a different class and stays, so the later of the two decides
 * the arrow a view gets on replay.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$PriceDescriptionArrowUpCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$PriceDescriptionArrowUpCommand(ZenreRixRootViewState viewState) {
        super("priceDescriptionArrowUp", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.priceDescriptionArrowUp();
    }
}
