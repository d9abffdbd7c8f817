/*
 * Gives Moxy a new PaymentMethodsProfileViewState on every getViewState call, so no view state
 * instance is shared between calls.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentMethodsProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentMethodsProfileViewState()
    }
}
