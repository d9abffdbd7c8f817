/*
 * Returns a new ZenreRixAddAddressViewState on every getViewState call; no instance is cached
 * here.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Creates the view state of [ZenreRixAddAddressPresenter].
 */
open class `ZenreRixAddAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ZenreRixAddAddressViewState()
}
