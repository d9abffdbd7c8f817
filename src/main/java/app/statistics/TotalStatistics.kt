/*
 * Order count, total price and averages not tied to a month.
 */
package app.statistics

import java.math.BigDecimal

data class TotalStatistics(
    val ordersCount: Int,
    val totalOrdersPrice: BigDecimal,
    val averageOrderPrice: BigDecimal,
    val averageAddressPrice: BigDecimal
)
