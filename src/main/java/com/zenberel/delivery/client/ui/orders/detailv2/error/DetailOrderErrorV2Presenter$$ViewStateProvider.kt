package com.zenberel.delivery.client.ui.orders.detailv2.error

import com.zenberel.delivery.client.ui.orders.details.error.DetailOrderErrorViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by the presenter's name plus "$$ViewStateProvider"; the view is the
// details error screen's, so its view state serves.
open class `DetailOrderErrorV2Presenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DetailOrderErrorViewState()
}
