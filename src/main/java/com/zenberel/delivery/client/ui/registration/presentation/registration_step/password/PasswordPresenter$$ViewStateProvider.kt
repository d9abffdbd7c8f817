package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name
open class `PasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new PasswordViewState, so presenters never share view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return PasswordViewState()
    }
}
