/*
 * Connects ZenreRixConfirmationPresenter to moxy by handing the framework a
 * ZenreRixConfirmationViewState through which the presenter's view calls pass.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ZenreRixConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Every call returns a new ZenreRixConfirmationViewState.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return ZenreRixConfirmationViewState()
    }
}
