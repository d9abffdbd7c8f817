/*
 * Drives the failure screen: it pushes localized title, body and retry label into the view, and
 * passes retry and back taps on to the coordinator.
 */
package ru.mibetec.client.ui.app_report.fail

import app.localization.Strings
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.ui.app_report.AppReportRetryListener
import com.zenberel.delivery.client.R

class AppReportFailPresenter(
    private val coordinator: AppReportRetryListener,
    private val strings: Strings
) : BaseMoxyPresenter<AppReportFailView>() {

    /**
     * Runs once per presenter; Moxy's view state replays these texts to later views.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitleText(strings.getString(R.string.app_report_fail_title_text))
        viewState.setText(strings.getString(R.string.app_report_fail))
        viewState.setButtonText(strings.getString(R.string.app_report_fail_button_text))
    }

    fun retryClick() {
        coordinator.retryClick()
    }

    fun backClick() {
        coordinator.backClick()
    }
}
