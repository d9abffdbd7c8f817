/*
 * Records a hideOptimizationDialog call with AddToEndSingleStrategy. Unlike the one-execution
 * display command, it stays queued after delivery and is replayed when a view reattaches, with
 * only the newest such command kept.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixRouteOptimizationView$$State$HideOptimizationDialogCommand extends ViewCommand<ZenreRixRouteOptimizationView> {
    public ZenreRixRouteOptimizationView$$State$HideOptimizationDialogCommand(ZenreRixRouteOptimizationViewState viewState) {
        super("hideOptimizationDialog", AddToEndSingleStrategy.class);
        this.viewState = viewState;
    }

    final ZenreRixRouteOptimizationViewState viewState;

    @Override
    public void apply(ZenreRixRouteOptimizationView mvpView) {
        mvpView.hideOptimizationDialog();
    }
}
