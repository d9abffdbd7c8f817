package com.zenberel.delivery.client.ui.recipient_point_detail.map

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by the presenter's name and takes a new RecipientPointMapViewState from it for each presenter.
 */
class `DetailRecipientPointMapFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RecipientPointMapViewState()
}
