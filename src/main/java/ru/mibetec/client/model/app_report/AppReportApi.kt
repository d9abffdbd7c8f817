package ru.mibetec.client.model.app_report

import Va.f_2
import Va.o_2
import app.report2.AppReportRequest
import app.report2.ReportTopicsResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * createReport yields a Completable, so callers learn only success or failure and never get a
 * response value.
 */
interface AppReportApi {
    @o_2("create-report")
    fun createReport(@Va.a request: AppReportRequest): Completable

    @f_2("report-topics")
    fun getReportTopics(): Single<ReportTopicsResponse>
}
