package ru.mibetec.client.ui.bank_card_binding

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies a new BankCardBindingFlowViewState; Moxy looks it up by this exact name.
 */
open class `BankCardBindingFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = BankCardBindingFlowViewState()
}
