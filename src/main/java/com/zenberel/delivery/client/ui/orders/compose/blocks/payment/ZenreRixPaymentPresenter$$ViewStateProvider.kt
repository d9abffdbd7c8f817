package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Creates a new ZenreRixPaymentViewState every time it is called.
 */
class `ZenreRixPaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ZenreRixPaymentViewState()
    }

}
