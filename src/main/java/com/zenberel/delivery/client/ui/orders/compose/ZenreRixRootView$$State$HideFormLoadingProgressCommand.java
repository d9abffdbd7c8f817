/*
 * Records a call that hides the form loading indicator, under AddToEndSingleStrategy. Only an
 * earlier command of this same class is replaced, so the order it has with a
 * DisplayFormLoadingProgressCommand decides the state after replay.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$HideFormLoadingProgressCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$HideFormLoadingProgressCommand(ZenreRixRootViewState viewState) {
        super("hideFormLoadingProgress", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.hideFormLoadingProgress();
    }
}
