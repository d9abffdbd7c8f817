/*
 * Sends one app report when the first view attaches. The constructor's fields are packed into an
 * AppReportRequest and passed to the repository API's createReport call, and the result is
 * observed on the main thread. On success it calls coordinator.submitSuccess; on failure it logs
 * the error and calls submitFail, so the coordinator decides what follows.
 */
package ru.mibetec.client.ui.app_report.submit

import android.os.Build
import logging.Logger
import moxy.MvpView
import org.joda.time.Duration
import app.report.AppReportProvider
import app.report.AppReportRepository
import app.report2.AppReportRequest
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.observeOnMainCompletable
import ru.mibetec.base.utils.withProgressCompletableDefaults
import ru.mibetec.client.ui.app_report.AppReportSubmitCallback

class AppReportSubmitPresenter(
    private val coordinator: AppReportSubmitCallback,
    private val appReportProvider: AppReportProvider,
    private val topicId: Long,
    private val description: String,
    private val screenshotBase64: String?,
    private val logBase64: String?
) : BaseMoxyPresenter<MvpView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The report is sent straight through the repository's API, tagged with the device's SDK level
        val repository = appReportProvider as AppReportRepository
        repository.api
            .createReport(
                AppReportRequest(
                    description,
                    Build.VERSION.SDK_INT.toString(),
                    logBase64,
                    screenshotBase64,
                    topicId
                )
            )
            .observeOnMainCompletable()
            .withProgressCompletableDefaults({ }, { }, minDuration = Duration(2000L))
            .subscribe({
                coordinator.submitSuccess()
            }, { e ->
                Logger.error(e) { "Failed to submit app report" }
                coordinator.submitFail()
            })
            .disposeBeforeDestroy()
    }
}
