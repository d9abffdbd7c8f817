package ru.mibetec.client.ui.notification_center.page

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name
class `NotificationCenterPagePresenter$$ViewStateProvider` :
    ViewStateProvider() {
    /**
     * Each call returns a new view state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> =
        NotificationCenterPageViewState()
}
