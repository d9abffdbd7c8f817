/*
 * Records a call that hides submit progress, under AddToEndSingleStrategy. The strategy replaces
 * only an earlier copy of this class, so the order it has with DisplaySubmitOrderProgressCommand
 * decides what a replay ends with.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$HideSubmitOrderProgressCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$HideSubmitOrderProgressCommand(ZenreRixRootViewState viewState) {
        super("hideSubmitOrderProgress", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.hideSubmitOrderProgress();
    }
}
