/*
 * Acts as one Function1 whose behaviour is chosen by the integer given at construction. Variant 6
 * turns a StatisticsDto into Statistics, variants 10 to 12 unwrap a Snapshot's data, and 15 tests
 * a ValueHolder for a missing value. Variants 7, 13, 14 and 16 only cast the input and return
 * Unit, and any other number returns Unit without a cast.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import androidx.compose.ui.graphics.drawscope.DrawScope
import java.math.BigDecimal
import ru.mibetec.base.utils.ValueHolder
import app.statistics.MonthlyStatistics
import app.statistics.Statistics
import app.statistics.TotalStatistics
import statistics2.StatisticsDto
import app.data.sync.Snapshot

// Dispatches to one of several lambda bodies selected by variant.
class MultiLambda(val variant: Int) : Function1<Any?, Any?> {
   /**
    * If the input does not match the type the chosen variant expects, the cast throws
    * ClassCastException.
    */
   override fun invoke(input: Any?): Any? {
      when (variant) {
         6 -> {
            val dto = input as StatisticsDto
            val monthlyStatistics = dto.monthlyStatistics
            // A null list gives an empty month list. Inside it, each entry must carry a year and a
            // month or the !! throws NullPointerException, while a missing count becomes 0 and a
            // missing amount becomes BigDecimal.ZERO.
            val months: List<MonthlyStatistics> = if (monthlyStatistics != null) {
               monthlyStatistics.map { item ->
                  MonthlyStatistics(
                     item.year!!,
                     item.month!!,
                     item.ordersCount ?: 0,
                     item.totalOrdersPrice?.let { BigDecimal(it) } ?: BigDecimal.ZERO,
                     item.averageOrderPrice?.let { BigDecimal(it) } ?: BigDecimal.ZERO,
                     item.averageAddressPrice?.let { BigDecimal(it) } ?: BigDecimal.ZERO
                  )
               }
            } else {
               emptyList()
            }

            // A missing totals block does not fail: it yields TotalStatistics with count 0 and
            // three zero amounts.
            val ordersCount = dto.totals?.ordersCount ?: 0
            val totalOrdersPrice = dto.totals?.totalOrdersPrice?.let { BigDecimal(it) } ?: BigDecimal.ZERO
            val averageOrderPrice = dto.totals?.averageOrderPrice?.let { BigDecimal(it) } ?: BigDecimal.ZERO
            val averageAddressPrice = dto.totals?.averageAddressPrice?.let { BigDecimal(it) } ?: BigDecimal.ZERO
            val total = TotalStatistics(ordersCount, totalOrdersPrice, averageOrderPrice, averageAddressPrice)
            return Statistics(months, total)
         }
         7 -> {
            input as DrawScope
            return Unit
         }
         // The !! makes a snapshot with null data throw NullPointerException instead of returning
         // null.
         10 -> return (input as Snapshot<*>).data!!
         11 -> return (input as Snapshot<*>).data!!
         12 -> return (input as Snapshot<*>).data!!
         13 -> {
            input as Snapshot<*>
            return Unit
         }
         14 -> {
            input as Throwable
            return Unit
         }
         // Returns true only when the held value is null.
         15 -> return (input as ValueHolder<*>).value == null
         16 -> {
            input as Int
            return Unit
         }
         else -> return Unit
      }
   }
}
