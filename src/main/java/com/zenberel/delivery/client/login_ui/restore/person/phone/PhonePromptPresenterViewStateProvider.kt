package com.zenberel.delivery.client.login_ui.restore.person.phone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Moxy finds this class by the presenter's name; each call returns a new PhonePromptViewState. */
class `PhonePromptPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PhonePromptViewState()
}
