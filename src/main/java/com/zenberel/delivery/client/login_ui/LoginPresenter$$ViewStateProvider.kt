/*
 * Gives Moxy a LoginViewStateImpl, through which LoginPresenter's viewState calls reach the
 * attached LoginView.
 */
package com.zenberel.delivery.client.login_ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoginPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = LoginViewStateImpl()
}
