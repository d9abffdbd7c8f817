package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the PaymentAddressViewState that records PaymentAddressView commands and replays them.
 */
class `ZenreRixPaymentAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentAddressViewState()
    }
}
