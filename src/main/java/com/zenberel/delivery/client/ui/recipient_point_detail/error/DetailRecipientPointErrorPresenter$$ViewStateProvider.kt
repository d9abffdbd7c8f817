package com.zenberel.delivery.client.ui.recipient_point_detail.error

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by the presenter's name and takes a new ErrorViewState from it for each presenter.
 */
class `DetailRecipientPointErrorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ErrorViewState()
}
