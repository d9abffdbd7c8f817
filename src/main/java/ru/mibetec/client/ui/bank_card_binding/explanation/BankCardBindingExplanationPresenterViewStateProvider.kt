/*
 * Gives Moxy a new BankCardBindingExplanationViewState on each getViewState call for this
 * presenter.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BankCardBindingExplanationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return BankCardBindingExplanationViewState()
    }
}
