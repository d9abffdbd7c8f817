package com.zenberel.delivery.client.ui.registration.presentation

import androidx.compose.ui.graphics.drawscope.DrawScope
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.FragmentValueProvider
import com.zenberel.delivery.client.ui.select_region.SelectRegionPresenter
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment
import descriptors.SerialDescriptorBuilder
import io.jaldafen.android.domain.use_cases.agreements.cqd
import io.jaldafen.android.lib.network.responses.messages.ActionMessage
import io.jaldafen.android.presentation.chat.M_2
import io.jaldafen.android.presentation.chat.cqG
import io.jaldafen.android.presentation.chat.cqh
import io.jaldafen.android.presentation.chat.cqw
import io.jaldafen.android.presentation.chat.m_2
import io.jaldafen.android.presentation.chat.p_2
import io.jaldafen.android.presentation.chat.v_2
import java.math.BigDecimal
import app.serial.ConstantSupplier
import jsonserial.JsonNode
import jsonserial.SupplierLambda
import logging.Logger
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.shared.snackbars.SnackbarDismissEvent
import app.statistics.MonthlyStatistics
import app.statistics.Statistics
import app.statistics.TotalStatistics
import statistics2.StatisticsDto
import app.data.sync.Snapshot

// Dispatches to one of several lambda bodies selected by variant.
class MultiLambda(val variant: Int) : Function1<Any?, Any?> {
   /**
    * Input that does not match the type the variant expects throws ClassCastException.
    */
   override fun invoke(input: Any?): Any? {
      when (variant) {
         0 -> return RegistrationFlowPresenter.handleValue(input as ValueHolder)
         1 -> return RegistrationFlowPresenter.handleError(input as Throwable)
         2 -> return SelectRegionPresenter.handleError(input as Throwable)
         3 -> {
            // Variants 3, 5, 7, 13, 14 and 16 only check the input type and return Unit.
            input as Boolean
            val helper = TestUtilsListFragment.helper
            return Unit
         }
         4 -> {
            val event = input as SnackbarDismissEvent
            val helper = TestUtilsListFragment.helper
            Logger.log("Snackbar test", FragmentValueProvider(event, 23))
            return Unit
         }
         5 -> {
            input as SerialDescriptorBuilder
            return Unit
         }
         6 -> {
            // Absent counts become 0 and absent prices become BigDecimal.ZERO. A null monthly list
            // gives an empty list, and a missing totalStatistics gives all-zero totals.
            val dto = input as StatisticsDto
            val monthlyStatistics = dto.monthlyStatistics
            val months: List<MonthlyStatistics> = if (monthlyStatistics != null) {
               // Year and month are required, and a month missing either throws
               // NullPointerException. For example, a month with only year and month set maps to 0
               // orders and zero for all three prices.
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

            val ordersCount = dto.totalStatistics?.ordersCount ?: 0
            val totalOrdersPrice = dto.totalStatistics?.totalOrdersPrice?.let { BigDecimal(it) } ?: BigDecimal.ZERO
            val averageOrderPrice = dto.totalStatistics?.averageOrderPrice?.let { BigDecimal(it) } ?: BigDecimal.ZERO
            val averageAddressPrice = dto.totalStatistics?.averageAddressPrice?.let { BigDecimal(it) } ?: BigDecimal.ZERO
            val total = TotalStatistics(ordersCount, totalOrdersPrice, averageOrderPrice, averageAddressPrice)
            return Statistics(months, total)
         }
         7 -> {
            input as DrawScope
            return Unit
         }
         8 -> {
            val builder = input as SerialDescriptorBuilder
            // This registers five named elements in this order, each with its own lazily supplied
            // SupplierLambda variant 0 through 4. Reordering changes their element indices.
            SerialDescriptorBuilder.element(builder, "JsonPrimitive", ConstantSupplier(SupplierLambda(0)))
            SerialDescriptorBuilder.element(builder, "JsonNull", ConstantSupplier(SupplierLambda(1)))
            SerialDescriptorBuilder.element(builder, "JsonLiteral", ConstantSupplier(SupplierLambda(2)))
            SerialDescriptorBuilder.element(builder, "JsonObject", ConstantSupplier(SupplierLambda(3)))
            SerialDescriptorBuilder.element(builder, "JsonArray", ConstantSupplier(SupplierLambda(4)))
            return Unit
         }
         9 -> {
            val entry = input as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as JsonNode
            val builder = StringBuilder()
            // The key goes through this helper before the colon, and the value follows in its
            // string form.
            kotlinx.serialization.json.internal.q_2.a(builder, key)
            return builder.append(':').append(value).toString()
         }
         // Variants 10 to 12 throw NullPointerException when the snapshot holds no data.
         10 -> return (input as Snapshot).data!!
         11 -> return (input as Snapshot).data!!
         12 -> return (input as Snapshot).data!!
         13 -> {
            input as Snapshot
            return Unit
         }
         14 -> {
            input as Throwable
            return Unit
         }
         // This returns true only when the holder is empty.
         15 -> return (input as ValueHolder).value == null
         16 -> {
            input as Int
            return Unit
         }
         17 -> return cqG.e(input as Int)
         18 -> return cqG.a(input as Int)
         19 -> return p_2.c(input as m_2)
         20 -> return p_2.d(input as androidx.compose.animation.h)
         21 -> return v_2.b(input as io.jaldafen.android.presentation.chat.q_2)
         22 -> return cqh.a(input as ActionMessage)
         23 -> return M_2.e(input as String)
         24 -> return cqw.u(input as io.jaldafen.android.presentation.chat.q_2)
         25 -> return cqw.P(input as String)
         26 -> return cqw.y(input as String)
         27 -> return cqw.a(input as String)
         28 -> return cqw.g(input as cqd)
         else -> return cqw.p(input as String)
      }
   }
}
