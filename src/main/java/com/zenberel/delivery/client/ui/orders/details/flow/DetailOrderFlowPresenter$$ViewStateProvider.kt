/*
 * Supplies the Moxy view state for DetailOrderFlowPresenter, returning a new DetailOrderViewState
 * on each call.
 */
package com.zenberel.delivery.client.ui.orders.details.flow

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DetailOrderFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DetailOrderViewState()
    }
}
