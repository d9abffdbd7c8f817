package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
open class `ZenreRixRouteOptimizationPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new view state is created on each call, so each presenter gets its own.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return ZenreRixRouteOptimizationViewState()
    }
}
