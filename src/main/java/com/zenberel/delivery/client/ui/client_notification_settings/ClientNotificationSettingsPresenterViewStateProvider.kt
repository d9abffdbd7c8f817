/*
 * Gives Moxy a new ClientNotificationSettingsViewState each time getViewState is called for this
 * presenter.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ClientNotificationSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ClientNotificationSettingsViewState()
    }
}
