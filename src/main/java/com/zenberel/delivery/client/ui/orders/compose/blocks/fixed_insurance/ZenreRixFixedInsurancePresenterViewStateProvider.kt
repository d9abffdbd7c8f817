package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy finds this class by the presenter's name; each call returns a new ZenreRixFixedInsuranceViewState. */
class `ZenreRixFixedInsurancePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ZenreRixFixedInsuranceViewState()
}
