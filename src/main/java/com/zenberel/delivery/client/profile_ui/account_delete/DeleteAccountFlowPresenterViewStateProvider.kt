package com.zenberel.delivery.client.profile_ui.account_delete

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name
open class `DeleteAccountFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // A fresh view state each time; it holds viewState commands until a view attaches.
        return DeleteAccountFlowViewState()
    }
}
