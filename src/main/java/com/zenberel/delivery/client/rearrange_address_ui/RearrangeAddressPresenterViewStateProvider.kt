/*
 * Gives Moxy a new RearrangeAddressViewState whenever the presenter needs its view state.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RearrangeAddressPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        RearrangeAddressViewState()
}
