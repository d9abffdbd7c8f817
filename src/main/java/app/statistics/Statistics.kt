/*
 * Pairs a list of monthly statistics with one overall total.
 */
package app.statistics

data class Statistics(
    val monthlyStatistics: List<MonthlyStatistics>,
    val total: TotalStatistics
)
