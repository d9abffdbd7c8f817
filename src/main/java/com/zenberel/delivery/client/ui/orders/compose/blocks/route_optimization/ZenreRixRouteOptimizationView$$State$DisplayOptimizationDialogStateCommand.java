/*
 * Records the RouteOptimizationState sent to the dialog. AddToEndSingleStrategy removes any
 * earlier command of this type and appends this one, so a reattached view is replayed only the
 * newest state.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRouteOptimizationView$$State$DisplayOptimizationDialogStateCommand extends ViewCommand<ZenreRixRouteOptimizationView> {
    public ZenreRixRouteOptimizationView$$State$DisplayOptimizationDialogStateCommand(ZenreRixRouteOptimizationViewState viewState, RouteOptimizationState state) {
        super("displayOptimizationDialogState", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.state = state;
    }

    final ZenreRixRouteOptimizationViewState viewState;

    public final RouteOptimizationState state;

    @Override
    public void apply(ZenreRixRouteOptimizationView mvpView) {
        mvpView.displayOptimizationDialogState(state);
    }
}
