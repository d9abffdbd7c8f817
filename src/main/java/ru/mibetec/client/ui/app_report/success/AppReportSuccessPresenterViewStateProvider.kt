package ru.mibetec.client.ui.app_report.success

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Named for Moxy's lookup of the presenter's view state provider
class `AppReportSuccessPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new view state on every call, so presenters never share one command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return AppReportSuccessViewState()
    }
}
