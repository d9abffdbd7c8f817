/*
 * Records the latest price view model for ZenreRixRootView under AddToEndSingleStrategy. Each send
 * drops the earlier DisplayPriceCommand and appends the new one, so a view that attaches later
 * gets only the last price given.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$DisplayPriceCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;
    /**
     * Kept by reference and passed to displayPrice on every replay, including a null.
     */
    public final ZenreRixPriceViewModel priceViewModel;

    public ZenreRixRootView$$State$DisplayPriceCommand(ZenreRixRootViewState viewState, ZenreRixPriceViewModel priceViewModel) {
        super("displayPrice", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.priceViewModel = priceViewModel;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.displayPrice(priceViewModel);
    }
}
