/*
 * Adapts three presenter callbacks to one Kotlin Function1, choosing which one to call by
 * caseIndex. This lets a single class serve as the start, result and error callback of a reactive
 * load.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization;

import mapping.ErrorMapper;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class RouteOptimizationPresenterFunction implements Function1 {
    public final ZenreRixRouteOptimizationPresenter presenter;
    public final int caseIndex;

    public RouteOptimizationPresenterFunction(ZenreRixRouteOptimizationPresenter presenter, int caseIndex) {
        this.caseIndex = caseIndex;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object value) {
        ZenreRixRouteOptimizationPresenter presenter = this.presenter;
        // Index 0 casts the value to Disposable for onLoadStarted, and index 1 casts it to
        // ErrorMapper for handleResult. Any other index casts it to Throwable for handleLoadError,
        // and a value of the wrong type throws ClassCastException.
        switch (caseIndex) {
            case 0:
                return ZenreRixRouteOptimizationPresenter.onLoadStarted(presenter, (Disposable) value);
            case 1:
                return ZenreRixRouteOptimizationPresenter.handleResult(presenter, (ErrorMapper) value);
            default:
                return ZenreRixRouteOptimizationPresenter.handleLoadError(presenter, (Throwable) value);
        }
    }
}
