/*
 * Queues a displayOptimizationDialog call for the view state. Under OneExecutionStateStrategy it
 * is applied once and held only until a view attaches, so a reattached view does not reopen the
 * dialog.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ZenreRixRouteOptimizationView$$State$DisplayOptimizationDialogCommand extends ViewCommand<ZenreRixRouteOptimizationView> {
    public ZenreRixRouteOptimizationView$$State$DisplayOptimizationDialogCommand(ZenreRixRouteOptimizationViewState viewState) {
        super("displayOptimizationDialog", OneExecutionStateStrategy.class);
        this.viewState = viewState;
    }

    final ZenreRixRouteOptimizationViewState viewState;

    @Override
    public void apply(ZenreRixRouteOptimizationView mvpView) {
        mvpView.displayOptimizationDialog();
    }
}
