/*
 * Records a call that hides the submit button container, under AddToEndSingleStrategy. A queued
 * ShowSubmitOrderButtonContainerCommand stays because matching is by class, so the later of the
 * two decides the state after replay.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$HideSubmitOrderButtonContainerCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$HideSubmitOrderButtonContainerCommand(ZenreRixRootViewState viewState) {
        super("hideSubmitOrderButtonContainer", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.hideSubmitOrderButtonContainer();
    }
}
