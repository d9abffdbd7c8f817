/*
 * Supplies a new PaymentMethodSelectViewState each time Moxy requests this presenter's view state.
 */
package com.zenberel.delivery.client.payment_method_ui.select

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PaymentMethodSelectPresenter$$ViewStateProvider`() : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentMethodSelectViewState()
    }
}
