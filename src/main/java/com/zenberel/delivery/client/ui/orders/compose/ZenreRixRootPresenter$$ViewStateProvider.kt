/*
 * Moxy view-state provider for ZenreRixRootPresenter. Each getViewState call returns a new
 * ZenreRixRootViewState.
 */
package com.zenberel.delivery.client.ui.orders.compose

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ZenreRixRootPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ZenreRixRootViewState()
    }
}
