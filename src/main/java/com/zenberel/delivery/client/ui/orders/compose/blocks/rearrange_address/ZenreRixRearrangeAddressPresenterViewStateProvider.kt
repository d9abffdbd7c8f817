package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy finds this class by the presenter's name; each call returns a new ZenreRixRearrangeAddressViewState. */
class `ZenreRixRearrangeAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ZenreRixRearrangeAddressViewState()
}
