/*
 * Supplies a new TransportAndWeightViewState each time Moxy asks this provider for the presenter's
 * view state.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ZenreRixTransportAndWeightPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TransportAndWeightViewState()
    }
}
