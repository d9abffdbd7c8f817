/*
 * One page of statistics for a period, with every value already a display string next to its
 * label; selected marks the current period.
 */
package com.zenberel.delivery.client.ui.statistics

data class StatisticsPage(
    @JvmField
    val period: StatisticsPeriod,
    val selected: Boolean,
    val pageTitle: String,
    val ordersCountTitle: String,
    val ordersCount: String,
    val totalOrdersPriceTitle: String,
    val totalOrdersPrice: String,
    val averageOrderPriceTitle: String,
    val averageOrderPrice: String,
    val averageAddressPriceTitle: String,
    val averageAddressPrice: String
)
