/*
 * Records a showBottomPadding call and keeps only its newest instance queued. A later
 * hideBottomPadding does not remove it because that is a different command type, and replay order
 * decides the final padding.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRouteOptimizationView$$State$ShowBottomPaddingCommand extends ViewCommand<ZenreRixRouteOptimizationView> {
    public ZenreRixRouteOptimizationView$$State$ShowBottomPaddingCommand(ZenreRixRouteOptimizationViewState viewState) {
        super("showBottomPadding", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final ZenreRixRouteOptimizationViewState viewState;

    @Override
    public void apply(ZenreRixRouteOptimizationView mvpView) {
        mvpView.showBottomPadding();
    }
}
