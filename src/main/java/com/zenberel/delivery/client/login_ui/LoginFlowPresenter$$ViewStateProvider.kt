/*
 * Supplies Moxy with an EmptyLoginViewState as the view state for LoginFlowPresenter's plain
 * MvpView.
 */
package com.zenberel.delivery.client.login_ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoginFlowPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = EmptyLoginViewState()

}
