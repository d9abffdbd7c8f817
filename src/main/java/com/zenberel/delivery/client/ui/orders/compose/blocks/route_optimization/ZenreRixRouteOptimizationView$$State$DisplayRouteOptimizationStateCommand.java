/*
 * Captures the title, subtitle and optimized flag of a displayRouteOptimizationState call and
 * passes them to the view in apply. AddToEndSingleStrategy keeps only the newest command of this
 * type in the queue, so a recreated view shows the last values and not every update in between.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRouteOptimizationView$$State$DisplayRouteOptimizationStateCommand extends ViewCommand<ZenreRixRouteOptimizationView> {
    public ZenreRixRouteOptimizationView$$State$DisplayRouteOptimizationStateCommand(ZenreRixRouteOptimizationViewState viewState, String title, String subtitle, boolean optimized) {
        super("displayRouteOptimizationState", AddToEndSingleStrategy.class);
        this.viewState = viewState;
        this.title = title;
        this.subtitle = subtitle;
        this.optimized = optimized;
    }

    final ZenreRixRouteOptimizationViewState viewState;

    public final String title;

    public final String subtitle;

    public final boolean optimized;

    @Override
    public void apply(ZenreRixRouteOptimizationView mvpView) {
        mvpView.displayRouteOptimizationState(title, subtitle, optimized);
    }
}
