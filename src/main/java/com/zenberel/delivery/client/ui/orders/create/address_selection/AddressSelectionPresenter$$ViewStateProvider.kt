/*
 * Gives Moxy the view state for AddressSelectionPresenter by building a new
 * AddressSelectionViewState on each getViewState call.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AddressSelectionPresenter$$ViewStateProvider`
    : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AddressSelectionViewState()
}
