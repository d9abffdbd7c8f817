package ru.mibetec.model.analytics.identification

import retrofit2.http.Body as a
import retrofit2.http.POST as o_2
import io.reactivex.Completable

interface AnalyticIdentificationApi {
    /**
     * The call completes with no value, so callers only learn success or failure.
     */
    @o_2("set-analytics-id")
    fun setAnalyticsId(@a body: Map<String, String>): Completable
}
