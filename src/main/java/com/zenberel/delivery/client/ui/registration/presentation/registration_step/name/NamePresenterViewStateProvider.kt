/*
 * Gives Moxy a new NameViewState every time a view state is requested for NamePresenter.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NamePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return NameViewState()
    }
}
