package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name, so the name must stay as is.
class `PhonePresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new view state, so no two presenters share one.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return PhoneViewState()
    }
}
