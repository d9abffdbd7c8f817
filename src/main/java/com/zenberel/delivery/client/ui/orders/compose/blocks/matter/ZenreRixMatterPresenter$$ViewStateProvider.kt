package com.zenberel.delivery.client.ui.orders.compose.blocks.matter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Hands Moxy a new ZenreRixMatterViewState each time getViewState is called.
 */
open class `ZenreRixMatterPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ZenreRixMatterViewState()
    }
}
