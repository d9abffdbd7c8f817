/*
 * Retrofit endpoint that POSTs a string map as the body of set-analytics-id and returns a
 * Completable.
 */
package ru.mibetec.model.analytics.identification

import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Completable

interface AnalyticIdentificationApi {
    @POST("set-analytics-id")
    fun setAnalyticsId(@Body body: Map<String, String>): Completable
}
