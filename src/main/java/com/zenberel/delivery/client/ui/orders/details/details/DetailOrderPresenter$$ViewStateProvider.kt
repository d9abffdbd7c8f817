/*
 * Gives the Moxy framework the view state for DetailOrderPresenter, creating a new
 * DetailOrderViewState on each call.
 */
package com.zenberel.delivery.client.ui.orders.details.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DetailOrderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DetailOrderViewState()
}
