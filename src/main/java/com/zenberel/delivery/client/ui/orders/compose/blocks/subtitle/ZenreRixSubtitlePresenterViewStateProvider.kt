package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy finds this class by the presenter's name; each call returns a new ZenreRixSubtitleViewState. */
class `ZenreRixSubtitlePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ZenreRixSubtitleViewState()
}
