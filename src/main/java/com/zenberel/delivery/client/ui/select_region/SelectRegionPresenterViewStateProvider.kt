/*
 * Gives Moxy the view state for SelectRegionPresenter, building a new SelectRegionViewState on
 * every call.
 */
package com.zenberel.delivery.client.ui.select_region

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SelectRegionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SelectRegionViewState()
}
