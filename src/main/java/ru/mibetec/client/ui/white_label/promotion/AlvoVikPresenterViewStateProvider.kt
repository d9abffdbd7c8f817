package ru.mibetec.client.ui.white_label.promotion

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies a new AlvoVikViewState; Moxy looks it up by this exact name.
 */
open class `AlvoVikPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AlvoVikViewState()
}
