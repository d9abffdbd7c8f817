package com.zenberel.delivery.client.ui.recipient_point_detail.flow

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by the presenter's name and takes a new FlowViewState from it for each presenter.
 */
class `DetailRecipientPointFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FlowViewState()
}
