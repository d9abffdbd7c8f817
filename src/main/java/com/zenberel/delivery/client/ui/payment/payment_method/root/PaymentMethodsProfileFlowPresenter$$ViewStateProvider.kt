package com.zenberel.delivery.client.ui.payment.payment_method.root

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by the presenter's name plus "$$ViewStateProvider".
open class `PaymentMethodsProfileFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PaymentMethodsProfileFlowViewState()
}
