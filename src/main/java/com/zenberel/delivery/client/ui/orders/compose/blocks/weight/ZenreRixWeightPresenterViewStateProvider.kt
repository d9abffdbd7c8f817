package com.zenberel.delivery.client.ui.orders.compose.blocks.weight

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy finds this class by the presenter's name; each call returns a new ZenreRixWeightViewState. */
class `ZenreRixWeightPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ZenreRixWeightViewState()
}
