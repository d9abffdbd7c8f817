/*
 * Gives Moxy an EmptyLoginViewState as the view state for AppReportSubmitPresenter.
 */
package ru.mibetec.client.ui.app_report.submit

import com.zenberel.delivery.client.login_ui.EmptyLoginViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AppReportSubmitPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return EmptyLoginViewState()
    }
}
