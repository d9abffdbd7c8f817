/*
 * Gives Moxy a new TopUpAmountViewState each time it asks this provider for a view state.
 */
package ru.mibetec.client.ui.top_up.amount

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TopUpAmountPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TopUpAmountViewState()
}
