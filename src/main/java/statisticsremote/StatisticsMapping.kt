/*
 * Converts the statistics server response into the app's Statistics model: one entry per usable
 * month plus a single total.
 */
package statisticsremote

import app.statistics.MonthlyStatistics
import app.statistics.Statistics
import app.statistics.TotalStatistics
import statistics2.StatisticsDto
import java.math.BigDecimal

/**
 * Missing counts read as 0 and missing or unparsable amounts as zero; months without a year or a
 * month are dropped.
 */
fun StatisticsDto.toStatistics(): Statistics = Statistics(
    monthlyStatistics = monthlyStatistics.orEmpty().mapNotNull { month ->
        val year = month.year ?: return@mapNotNull null
        // The month check sits inside the argument list, so a month of null drops the entry before
        // MonthlyStatistics is built; year 2023 with no month yields nothing.
        MonthlyStatistics(
            year,
            month.month ?: return@mapNotNull null,
            month.ordersCount ?: 0,
            amountOf(month.totalOrdersPrice),
            amountOf(month.averageOrderPrice),
            amountOf(month.averageAddressPrice),
        )
    },
    total = TotalStatistics(
        totals?.ordersCount ?: 0,
        amountOf(totals?.totalOrdersPrice),
        amountOf(totals?.averageOrderPrice),
        amountOf(totals?.averageAddressPrice),
    ),
)

/**
 * Prices arrive as strings and are parsed as BigDecimal, so "12.50" keeps its exact scale; "abc"
 * or null become BigDecimal.ZERO.
 */
private fun amountOf(value: String?): BigDecimal = value?.toBigDecimalOrNull() ?: BigDecimal.ZERO
