/*
 * Hands Moxy a new RegistrationViewState whenever it asks for the view state of
 * RegistrationFlowPresenter.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RegistrationFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RegistrationViewState()
    }
}
