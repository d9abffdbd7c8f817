/*
 * Records a call that shows the submit button container, under AddToEndSingleStrategy. A
 * HideSubmitOrderButtonContainerCommand is a different class and stays, so whichever was sent last
 * decides the container's state after replay.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$ShowSubmitOrderButtonContainerCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$ShowSubmitOrderButtonContainerCommand(ZenreRixRootViewState viewState) {
        super("showSubmitOrderButtonContainer", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.showSubmitOrderButtonContainer();
    }
}
