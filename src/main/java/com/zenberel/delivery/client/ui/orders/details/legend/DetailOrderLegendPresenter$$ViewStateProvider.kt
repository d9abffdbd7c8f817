/*
 * Gives Moxy the legend presenter's view state; each getViewState call constructs a new
 * DetailOrderLegendViewState instead of returning a shared one.
 */
package com.zenberel.delivery.client.ui.orders.details.legend

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Provides the view state for
 * [com.zenberel.delivery.client.ui.orders.details.legend.DetailOrderLegendPresenter]
 */
class `DetailOrderLegendPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>? {
        return DetailOrderLegendViewState()
    }
}
