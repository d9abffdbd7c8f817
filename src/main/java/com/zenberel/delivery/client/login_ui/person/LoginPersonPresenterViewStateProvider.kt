package com.zenberel.delivery.client.login_ui.person

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy finds this class by the presenter's name; each call returns a new LoginPersonViewState. */
class `LoginPersonPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LoginPersonViewState()
}
