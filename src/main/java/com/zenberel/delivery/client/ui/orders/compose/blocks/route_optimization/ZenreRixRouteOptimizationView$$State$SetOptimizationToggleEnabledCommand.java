/*
 * Stores the enabled flag of a setOptimizationToggleEnabled call. AddToEndSingleStrategy keeps
 * only the latest such command, so after calls with true and then false, a reattached view
 * receives just false.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRouteOptimizationView$$State$SetOptimizationToggleEnabledCommand extends ViewCommand<ZenreRixRouteOptimizationView> {
    public ZenreRixRouteOptimizationView$$State$SetOptimizationToggleEnabledCommand(ZenreRixRouteOptimizationViewState viewState, boolean enabled) {
        super("setOptimizationToggleEnabled", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.enabled = enabled;
    }

    final ZenreRixRouteOptimizationViewState viewState;

    public final boolean enabled;

    @Override
    public void apply(ZenreRixRouteOptimizationView mvpView) {
        mvpView.setOptimizationToggleEnabled(enabled);
    }
}
