package com.zenberel.delivery.client.ui.orders.compose.blocks.space

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy finds this class by the presenter's name; each call returns a new ZenreRixSpaceViewState. */
class `ZenreRixSpacePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ZenreRixSpaceViewState()
}
