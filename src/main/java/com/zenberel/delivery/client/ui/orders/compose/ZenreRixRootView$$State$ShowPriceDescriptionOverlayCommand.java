/*
 * Records a call that shows the price description overlay, under AddToEndSingleStrategy. Only an
 * earlier copy of this class is replaced, so the order it has with
 * HidePriceDescriptionOverlayCommand decides the overlay's state on replay.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$ShowPriceDescriptionOverlayCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$ShowPriceDescriptionOverlayCommand(ZenreRixRootViewState viewState) {
        super("showPriceDescriptionOverlay", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.showPriceDescriptionOverlay();
    }
}
