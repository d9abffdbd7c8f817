package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy finds this class by the presenter's name; each call returns a new CompletedAddressViewState. */
class `ZenreRixCompletedAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CompletedAddressViewState()
}
