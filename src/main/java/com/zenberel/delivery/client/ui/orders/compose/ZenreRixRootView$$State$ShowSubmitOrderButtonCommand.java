/*
 * Records showSubmitOrderButton() under AddToEndSingleStrategy. A queued
 * HideSubmitOrderButtonCommand stays because matching is by class, so a replay ends in the state
 * given by the later of the two.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$ShowSubmitOrderButtonCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$ShowSubmitOrderButtonCommand(ZenreRixRootViewState viewState) {
        super("showSubmitOrderButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.showSubmitOrderButton();
    }
}
