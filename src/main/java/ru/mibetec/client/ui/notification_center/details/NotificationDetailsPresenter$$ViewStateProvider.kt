/*
 * Gives Moxy a new NotificationDetailsViewState whenever it asks for the view state of
 * NotificationDetailsPresenter.
 */
package ru.mibetec.client.ui.notification_center.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * @see [NotificationDetailsPresenter]
 * @see [NotificationDetailsViewState]
 */
open class `NotificationDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return NotificationDetailsViewState()
    }
}
