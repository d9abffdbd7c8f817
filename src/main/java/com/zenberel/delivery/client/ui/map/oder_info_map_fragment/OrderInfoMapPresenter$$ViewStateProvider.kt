/*
 * Gives Moxy a new OrderInfoMapViewState each time the presenter's view state is requested.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OrderInfoMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OrderInfoMapViewState()
}
