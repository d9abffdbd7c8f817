/*
 * Records a hideBottomPadding call and keeps only its newest instance queued. showBottomPadding
 * commands are a separate type, so both can stay queued; they replay in call order, and the later
 * one wins.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRouteOptimizationView$$State$HideBottomPaddingCommand extends ViewCommand<ZenreRixRouteOptimizationView> {
    public ZenreRixRouteOptimizationView$$State$HideBottomPaddingCommand(ZenreRixRouteOptimizationViewState viewState) {
        super("hideBottomPadding", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final ZenreRixRouteOptimizationViewState viewState;

    @Override
    public void apply(ZenreRixRouteOptimizationView mvpView) {
        mvpView.hideBottomPadding();
    }
}
