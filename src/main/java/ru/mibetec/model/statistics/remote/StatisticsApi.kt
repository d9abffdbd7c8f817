package ru.mibetec.model.statistics.remote

import Va.f_2
import io.reactivex.Single
import statistics2.StatisticsDto

/**
 * Remote API
 */
interface StatisticsApi {

    /**
     * Emits one statistics payload or an error for each subscription.
     */
    @f_2("order-stats")
    fun queryStatistics(): Single<StatisticsDto>
}
