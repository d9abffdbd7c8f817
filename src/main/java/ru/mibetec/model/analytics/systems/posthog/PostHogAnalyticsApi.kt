/*
 * Retrofit API that POSTs a SetAnalyticsIdBody to set-analytics-id; the Completable carries no
 * response data.
 */
package ru.mibetec.model.analytics.systems.posthog

import retrofit2.http.Body
import retrofit2.http.POST

import io.reactivex.Completable

interface PostHogAnalyticsApi {

    @POST("set-analytics-id")
    fun setAnalyticsId(@Body body: SetAnalyticsIdBody): Completable
}
