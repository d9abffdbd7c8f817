package com.zenberel.delivery.client.ui.recipient_point_detail.legend

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this class by the presenter's name and takes a new DetailRecipientPointLegendViewState from it for each presenter.
 */
class `DetailRecipientPointLegendPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DetailRecipientPointLegendViewState()
}
