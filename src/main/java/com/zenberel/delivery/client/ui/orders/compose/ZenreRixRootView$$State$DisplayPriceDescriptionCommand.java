/*
 * Records a displayPriceDescription() call under AddToEndSingleStrategy. The strategy removes only
 * an earlier command of this same class, so a queued HidePriceDescriptionCommand stays, and the
 * later of the two decides what a replay shows.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$DisplayPriceDescriptionCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$DisplayPriceDescriptionCommand(ZenreRixRootViewState viewState) {
        super("displayPriceDescription", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.displayPriceDescription();
    }
}
