/*
 * Records hideSubmitOrderButton() under AddToEndSingleStrategy. Only an earlier copy of this class
 * is replaced, so a queued ShowSubmitOrderButtonCommand stays, and replay runs the two in the
 * order they were sent.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$HideSubmitOrderButtonCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$HideSubmitOrderButtonCommand(ZenreRixRootViewState viewState) {
        super("hideSubmitOrderButton", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.hideSubmitOrderButton();
    }
}
