/*
 * Turns the cargo dimensions part of the order data and the latest calculation into the three
 * strings the cargo block shows: a localized hint, the current text and an optional error. All
 * three are fixed in init. Equality and hashing compare only these strings, so models built from
 * different data are equal whenever the strings match.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions

import ad.ZenreRixCalculation
import ad.ZenreRixData
import app.localization.Strings
import app.orders.BlockViewModel
import com.zenberel.delivery.client.R
import ru.mibetec.model.compose_order.remote.OrderParameter

class CargoDimensionsViewModel(
    data: ZenreRixData,
    calculation: ZenreRixCalculation?,
    strings: Strings
) : BlockViewModel {
    val cargoDimensionsHint: String
    val cargoDimensions: String
    val cargoDimensionsError: String?

    init {
        cargoDimensionsHint = strings.getString(R.string.cargo_dimensions_cargo_dimensions_hint)
        // A missing value becomes an empty string, so the text field and equality never see null.
        cargoDimensions = data.cargoDimensions ?: ""
        // Calculation errors are shown only after the user has edited the field
        cargoDimensionsError =
            if (data.isCargoDimensionsChangedByUser && calculation != null) {
                // Codes are mapped to messages and joined with the default ", " separator, so
                // codes A and B give "messageA, messageB". No matching error or no codes leaves
                // null, while an empty code list gives "", which the fragment treats as no error.
                calculation
                    .findParameterError(OrderParameter.CARGO_DIMENSIONS)
                    ?.rawCodes
                    ?.joinToString { code -> strings.getParameterErrorMessage(code) }
            } else {
                null
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CargoDimensionsViewModel) return false
        return cargoDimensionsHint == other.cargoDimensionsHint &&
            cargoDimensions == other.cargoDimensions &&
            cargoDimensionsError == other.cargoDimensionsError
    }

    override fun hashCode(): Int {
        var result = cargoDimensionsHint.hashCode()
        result = result * 31 + cargoDimensions.hashCode()
        // A null error adds 0, in line with equals treating two null errors as equal.
        return result * 31 + (cargoDimensionsError?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ZenreRixCargoDimensionsViewModel(cargoDimensionsHint=$cargoDimensionsHint, " +
            "cargoDimensions=$cargoDimensions, cargoDimensionsError=$cargoDimensionsError)"
}
