package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy finds this class by the presenter's name; each call returns a new SwitchOptionViewState. */
class `ZenreRixSwitchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SwitchOptionViewState()
}
