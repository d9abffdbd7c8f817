/*
 * Keeps the given StatisticsApi reachable through statisticsApi.
 */
package statistics

import ru.mibetec.model.statistics.remote.StatisticsApi

class StatisticsHolder(api: StatisticsApi) {
    val statisticsApi: StatisticsApi = api
}
