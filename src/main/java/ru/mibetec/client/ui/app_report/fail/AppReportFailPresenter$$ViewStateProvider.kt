package ru.mibetec.client.ui.app_report.fail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by the presenter's name plus "$$ViewStateProvider".
open class `AppReportFailPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Supplies the view state that records view commands and replays them to the view.
     */
    override fun getViewState(): MvpViewState<out MvpView> = AppReportFailViewState()
}
