/*
 * Gives Moxy the view state for FullscreenDetailRecipientPointFlowPresenter, creating a new
 * FullscreenDetailRecipientPointViewState on each getViewState call.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FullscreenDetailRecipientPointFlowPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return FullscreenDetailRecipientPointViewState()
    }

}
