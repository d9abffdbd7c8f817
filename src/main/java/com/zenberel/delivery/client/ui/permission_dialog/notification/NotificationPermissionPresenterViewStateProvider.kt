/*
 * Gives Moxy a new NotificationPermissionViewState each time a view state is requested for the
 * presenter.
 */
package com.zenberel.delivery.client.ui.permission_dialog.notification

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NotificationPermissionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return NotificationPermissionViewState()
    }
}
