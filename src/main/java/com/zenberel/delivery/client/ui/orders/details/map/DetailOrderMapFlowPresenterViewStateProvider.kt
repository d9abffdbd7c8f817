/*
 * Hands Moxy a new DetailOrderMapViewState each time a view state is requested for this presenter.
 */
package com.zenberel.delivery.client.ui.orders.details.map

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DetailOrderMapFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DetailOrderMapViewState()
    }
}
