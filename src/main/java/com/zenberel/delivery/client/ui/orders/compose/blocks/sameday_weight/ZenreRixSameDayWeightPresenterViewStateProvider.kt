package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy finds this class by the presenter's name; each call returns a new ZenreRixSameDayWeightViewState. */
class `ZenreRixSameDayWeightPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ZenreRixSameDayWeightViewState()
}
