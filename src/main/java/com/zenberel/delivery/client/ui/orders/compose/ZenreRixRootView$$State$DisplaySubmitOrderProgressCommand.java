/*
 * Records a call that shows submit progress, under AddToEndSingleStrategy. Only an earlier command
 * of this same class is replaced, so a queued HideSubmitOrderProgressCommand stays, and replay
 * runs the two in the order they were sent.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$DisplaySubmitOrderProgressCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$DisplaySubmitOrderProgressCommand(ZenreRixRootViewState viewState) {
        super("displaySubmitOrderProgress", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.displaySubmitOrderProgress();
    }
}
