/*
 * Gives Moxy a new PaymentSystemViewState each time the presenter's view state is requested.
 */
package com.zenberel.delivery.client.payment_system_ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PaymentSystemPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentSystemViewState()
    }
}
