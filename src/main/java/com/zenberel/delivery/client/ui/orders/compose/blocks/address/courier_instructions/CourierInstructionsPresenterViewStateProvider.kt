/*
 * Supplies a new CourierInstructionsViewState whenever Moxy asks this provider for the presenter's
 * view state.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CourierInstructionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CourierInstructionsViewState()
}
