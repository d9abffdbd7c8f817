/*
 * Declares a Retrofit GET call that returns order statistics as an RxJava Single.
 */
package ru.mibetec.model.statistics.remote

import retrofit2.http.GET
import io.reactivex.Single
import statistics2.StatisticsDto

/**
 * Remote API
 */
interface StatisticsApi {

    @GET("order-stats")
    fun queryStatistics(): Single<StatisticsDto>
}
