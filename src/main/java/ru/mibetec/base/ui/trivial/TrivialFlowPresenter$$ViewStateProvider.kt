package ru.mibetec.base.ui.trivial

import com.zenberel.delivery.client.login_ui.EmptyLoginViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by the presenter's name plus "$$ViewStateProvider".
open class `TrivialFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = EmptyLoginViewState()
}
