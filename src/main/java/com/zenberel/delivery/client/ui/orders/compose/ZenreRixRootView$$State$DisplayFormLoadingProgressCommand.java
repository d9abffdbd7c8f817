/*
 * Records a call that shows the form loading indicator, under AddToEndSingleStrategy. The strategy
 * matches commands by class only, so a queued HideFormLoadingProgressCommand is kept, and replay
 * follows the order of the two commands.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRootView$$State$DisplayFormLoadingProgressCommand extends ViewCommand<ZenreRixRootView> {
    final ZenreRixRootViewState viewState;

    public ZenreRixRootView$$State$DisplayFormLoadingProgressCommand(ZenreRixRootViewState viewState) {
        super("displayFormLoadingProgress", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    @Override
    public void apply(ZenreRixRootView view) {
        view.displayFormLoadingProgress();
    }
}
