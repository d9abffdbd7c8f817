/*
 * Holds the text, error and hint for the matter block, and derives all three from form data, the
 * calculation and strings. A null matter becomes an empty string.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter

import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ParameterErrorMapper
import app.localization.Strings
import app.orders.BlockViewModel
import ad.ZenreRixCalculation
import ad.ZenreRixData
import ru.mibetec.model.compose_order.remote.OrderParameter

data class ZenreRixMatterViewModel internal constructor(
    val matter: String,
    val matterError: String?,
    val matterHint: String
) : BlockViewModel {

    constructor(
        data: ZenreRixData,
        calculation: ZenreRixCalculation?,
        strings: Strings
    ) : this(
        matter = data.matter ?: "",
        matterError = if (data.isMatterChangedByUser) {
            // An error shows only after the user has edited the matter; a missing calculation or
            // MATTER error gives null, and several codes are mapped one by one and joined with ",
            // ".
            calculation
                ?.findParameterError(OrderParameter.MATTER)
                ?.rawCodes
                ?.joinToString(
                    transform = ParameterErrorMapper(strings, 4))
        } else {
            // A field the user has not touched shows no error, even when the calculation reports
            // one.
            null
        },
        matterHint = strings[R.string.orderforms_matter_hint]
    )
}
