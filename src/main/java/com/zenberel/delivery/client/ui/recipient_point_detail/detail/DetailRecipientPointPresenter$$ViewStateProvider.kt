package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by the presenter's name and takes a new DetailRecipientPointViewState from it for each presenter.
 */
class `DetailRecipientPointPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DetailRecipientPointViewState()
}
