/*
 * Sets the localized title and message on the success screen, and passes the close action to the
 * report flow's back listener.
 */
package ru.mibetec.client.ui.app_report.success

import app.localization.Strings
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.ui.app_report.AppReportBackListener
import ru.mibetec.client.ui.app_report.R

class AppReportSuccessPresenter(
    private val coordinator: AppReportBackListener,
    private val strings: Strings
) : BaseMoxyPresenter<AppReportSuccessView>() {

    fun backClick() {
        coordinator.backClick()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // This runs once for each presenter, not on every attach. Moxy's view state keeps these
        // calls for views that attach later.
        viewState.apply {
            setTitleText(strings.getString(R.string.app_report_success_title))
            setText(strings.getString(R.string.app_report_success_text))
        }
    }
}
