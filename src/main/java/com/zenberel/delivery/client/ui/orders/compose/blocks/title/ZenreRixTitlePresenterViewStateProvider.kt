package com.zenberel.delivery.client.ui.orders.compose.blocks.title

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by the presenter's name plus "$$ViewStateProvider".
open class `ZenreRixTitlePresenter$$ViewStateProvider`: ViewStateProvider() {
    /**
     * Returns a new TitleViewState on each call, never a shared one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = TitleViewState()
}
