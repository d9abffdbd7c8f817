package com.zenberel.delivery.client.login_ui.restore.person

import com.zenberel.delivery.client.login_ui.EmptyLoginViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy finds this class by the presenter's name; the flow's view has no commands, as TrivialFlowPresenter's. */
class `RestorePersonPasswordFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = EmptyLoginViewState()
}
