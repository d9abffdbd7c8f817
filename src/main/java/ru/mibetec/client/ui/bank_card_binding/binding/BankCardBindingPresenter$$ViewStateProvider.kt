/*
 * Supplies Moxy with a new BankCardBindingViewState on each request for this presenter's view
 * state.
 */
package ru.mibetec.client.ui.bank_card_binding.binding

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BankCardBindingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return BankCardBindingViewState()
    }
}
