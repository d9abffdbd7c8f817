/*
 * Holds the shown value, hint and error text of the cargo dimensions field, built by the secondary
 * constructor from order data, an optional calculation and localized strings.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import resources.StringResources
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.remote.OrderParameter
import app.localization.Strings as StringProvider

data class ZenreRixCargoDimensionsViewModel(
    val cargoDimensionsHint: String,
    val cargoDimensions: String,
    val cargoDimensionsError: String?,
) : ZenreRixBlock {
    constructor(
        data: ZenreRixData,
        calculation: ZenreRixCalculation?,
        strings: StringProvider,
    ) : this(
        cargoDimensionsHint = strings.getString(StringResources.CARGO_DIMENSIONS_HINT),
        cargoDimensions = data.cargoDimensions ?: "",
        cargoDimensionsError = if (data.hasCargoDimensionsError) {
            // The error shows only when the data flags it and the calculation reports this
            // parameter. A null calculation gives null. At most three codes are translated and
            // joined, so codes a, b, c, d give "A, B, C, ...".
            calculation?.getParameterError(OrderParameter.CARGO_DIMENSIONS)
                ?.rawCodes?.joinToString(limit = 3) { strings.getErrorText(it) }
        } else {
            null
        },
    )
}
