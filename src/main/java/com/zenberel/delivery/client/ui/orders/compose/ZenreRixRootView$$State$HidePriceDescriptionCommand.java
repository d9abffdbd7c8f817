/*
 * Records hidePriceDescription() under AddToEndSingleStrategy. The strategy removes only an
 * earlier command of this same class, so the order it has with a DisplayPriceDescriptionCommand
 * decides the visibility after replay.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$HidePriceDescriptionCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$HidePriceDescriptionCommand(ZenreRixRootViewState viewState) {
        super("hidePriceDescription", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.hidePriceDescription();
    }
}
