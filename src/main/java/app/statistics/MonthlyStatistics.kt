/*
 * Order figures for one year and month: count, total price and averages.
 */
package app.statistics

import java.math.BigDecimal

data class MonthlyStatistics(
    val year: Int,
    val month: Int,
    val ordersCount: Int,
    val totalOrdersPrice: BigDecimal,
    val averageOrderPrice: BigDecimal,
    val averageAddressPrice: BigDecimal
)
