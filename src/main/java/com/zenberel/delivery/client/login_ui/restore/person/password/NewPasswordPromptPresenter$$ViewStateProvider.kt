package com.zenberel.delivery.client.login_ui.restore.person.password

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the presenter's class name.
open class `NewPasswordPromptPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a fresh view state, so no two presenters share recorded commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> = NewPasswordPromptViewState()
}
