/*
 * Turns delivery-window times and per-address validation results into display text for the address
 * block. formatTimeRange renders a window from optional bounds. findParameterMessage and
 * findInstructionMessage look up the errors a calculation reports for one address, take the first
 * entry the matcher accepts, and join its raw codes into one message through LabelMessageMapper.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import com.zenberel.delivery.client.R
import ru.mibetec.base.formatter.date.DateFormatter
import app.localization.Strings
import ad.AddressParameterMatcher
import ad.ComposeAddressData
import ad.ComposeAddressParameterError
import ad.ZenreRixCalculation
import org.joda.time.LocalDateTime
import ru.mibetec.base.utils.roundToHalfHourDateTime
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.compose_order.remote.AddressParameter

fun formatTimeRange(
    from: LocalDateTime?,
    to: LocalDateTime?,
    dateFormatter: DateFormatter,
    strings: Strings
): String {
    // Both bounds are rounded with roundToHalfHourDateTime and then cut to the time of day. The
    // date is dropped, so a window across midnight shows only its two clock times.
    val roundedFrom = from?.roundToHalfHourDateTime()
    val roundedTo = to?.roundToHalfHourDateTime()

    val fromTime = roundedFrom?.toLocalTime()
    val toTime = roundedTo?.toLocalTime()

    return if (fromTime != null && toTime != null) {
        "${dateFormatter.formatLocalTime(fromTime)} — ${dateFormatter.formatLocalTime(toTime)}"
    } else if (fromTime != null) {
        val fromPart = strings.getString(R.string.address_formatter_from_part_1)
        "$fromPart ${dateFormatter.formatLocalTime(fromTime)}"
    } else if (toTime != null) {
        val fromPart = strings.getString(R.string.address_formatter_from_part_2)
        "$fromPart ${dateFormatter.formatLocalTime(toTime)}"
    } else {
        strings.getString(R.string.address_formatter)
    }
}

fun findParameterMessage(
    address: ComposeAddressData,
    calculation: ZenreRixCalculation?,
    parameter: AddressParameter,
    strings: Strings
): String? {
    // NoErrorMessageMapper maps nothing, so every raw code falls back to the generic parameter
    // error text.
    return findInstructionMessage(
        address = address,
        calculation = calculation,
        matcher = AddressParameterMatcher(parameter, 1),
        strings = strings,
        labelMapper = NoErrorMessageMapper
    )
}

fun findInstructionMessage(
    address: ComposeAddressData,
    calculation: ZenreRixCalculation?,
    matcher: (ComposeAddressParameterError) -> Boolean,
    strings: Strings,
    labelMapper: (ParameterError) -> Int?
): String? {
    if (calculation == null) {
        return null
    }
    // The result is null when the calculation is null, when the address index has no entry, or
    // when no error matches. A matching entry with an empty code list gives an empty string.
    val addressErrorParameter = calculation.addressParameterErrors[address.index] ?: emptyList()
    return addressErrorParameter
        .firstOrNull(matcher)
        ?.rawCodes
        ?.joinToString(transform = LabelMessageMapper(labelMapper, strings, 0))
}
