package ru.mibetec.ui.volume_discount

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DaltaTraPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new DaltaTraViewState on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = DaltaTraViewState()
}
