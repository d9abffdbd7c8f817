/*
 * Records a call that hides the price description overlay, under AddToEndSingleStrategy. A queued
 * ShowPriceDescriptionOverlayCommand is a different class and stays, so whichever of the two came
 * last decides the state after replay.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$HidePriceDescriptionOverlayCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$HidePriceDescriptionOverlayCommand(ZenreRixRootViewState viewState) {
        super("hidePriceDescriptionOverlay", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.hidePriceDescriptionOverlay();
    }
}
