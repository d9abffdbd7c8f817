/*
 * Declares the Retrofit endpoints for submitting an app report and fetching the list of report
 * topics.
 */
package ru.mibetec.client.model.app_report

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import app.report2.AppReportRequest
import app.report2.ReportTopicsResponse
import io.reactivex.Completable
import io.reactivex.Single

interface AppReportApi {
    /**
     * The Completable completes once the request succeeds and yields no response body.
     */
    @POST("create-report")
    fun createReport(@Body request: AppReportRequest): Completable

    @GET("report-topics")
    fun getReportTopics(): Single<ReportTopicsResponse>
}
