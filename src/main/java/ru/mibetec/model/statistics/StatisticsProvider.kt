/*
 * Fetches statistics from the remote API as a Single and maps each response into the app's
 * Statistics model.
 */
package ru.mibetec.model.statistics

import io.reactivex.Single
import ru.mibetec.model.statistics.remote.StatisticsApi
import app.statistics.Statistics
import statisticsremote.toStatistics

class StatisticsProvider(private val api: StatisticsApi) {
    fun loadStatistics(): Single<Statistics> {
        return api
            .queryStatistics()
            .map { it.toStatistics() }
    }
}
