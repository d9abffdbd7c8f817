/*
 * Builds the client phone field's display state from order data, an optional calculation and
 * localized strings, with a missing phone shown as an empty string.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import resources.StringResources
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.remote.OrderParameter
import app.localization.Strings as StringProvider

data class ZenreRixClientPhoneViewModel(
    val clientPhone: String,
    val clientPhoneError: String?,
    val clientPhoneHint: String,
) : ZenreRixBlock {
    constructor(
        data: ZenreRixData,
        calculation: ZenreRixCalculation?,
        strings: StringProvider,
    ) : this(
        clientPhone = data.clientPhone ?: "",
        clientPhoneError = if (data.hasClientPhoneError) {
            // Uses the default ", " separator with a limit of three, so five error codes show
            // three translated texts followed by "...". A missing parameter error leaves the
            // message null.
            calculation?.getParameterError(OrderParameter.CLIENT_PHONE)
                ?.rawCodes?.joinToString(limit = 3) { strings.getErrorText(it) }
        } else {
            null
        },
        clientPhoneHint = strings.getString(StringResources.CLIENT_PHONE_HINT),
    )
}
