/*
 * Supplies Moxy with a new AddressesViewState as the view state for AddressesPresenter.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddressesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AddressesViewState()
    }
}
