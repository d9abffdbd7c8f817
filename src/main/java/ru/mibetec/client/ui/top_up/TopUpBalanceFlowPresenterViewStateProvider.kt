/*
 * Supplies Moxy with a new TopUpViewState for the flow presenter.
 */
package ru.mibetec.client.ui.top_up

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TopUpBalanceFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TopUpViewState()
}
