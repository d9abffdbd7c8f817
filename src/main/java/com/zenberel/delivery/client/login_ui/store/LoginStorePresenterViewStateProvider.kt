/*
 * Gives Moxy a new LoginStoreViewState to hold the presenter's view commands.
 */
package com.zenberel.delivery.client.login_ui.store

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoginStorePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return LoginStoreViewState()
    }
}
