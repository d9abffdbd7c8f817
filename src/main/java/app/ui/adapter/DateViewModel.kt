/*
 * Data for one date row: its DateViewModelType, a nullable date and time, and a label.
 */
package app.ui.adapter

import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.items.date.DateViewModelType

import org.joda.time.LocalDate
import org.joda.time.LocalTime

data class DateViewModel(
    val dateViewModelType: DateViewModelType,
    val localDate: LocalDate?,
    val localTime: LocalTime?,
    val label: String
)
