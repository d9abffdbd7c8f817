/*
 * Gives Moxy a new PhoneConfirmationViewState each time getViewState is called, so the presenter
 * gets its view-state instance.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PhoneConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PhoneConfirmationViewState()
    }
}
