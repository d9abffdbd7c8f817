package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by the presenter's name plus "$$ViewStateProvider"
open class `ZenreRixFormTypePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new view state on each call, so no state is shared between calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return ZenreRixFormTypeViewState()
    }
}
