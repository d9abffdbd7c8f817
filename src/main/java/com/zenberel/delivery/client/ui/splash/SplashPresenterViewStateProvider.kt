/*
 * Gives Moxy a new SplashViewState whenever it asks for SplashPresenter's view state.
 */
package com.zenberel.delivery.client.ui.splash

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return SplashViewState()
    }
}
