package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state for ZenreRixAddressPresenter.
 */
class `ZenreRixAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ZenreRixAddressViewState()
}
