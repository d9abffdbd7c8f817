/*
 * Hands Moxy a new ComposeBuyoutOrderWebViewState each time a view state is requested.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ComposeBuyoutOrderWebPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return ComposeBuyoutOrderWebViewState()
    }
}
