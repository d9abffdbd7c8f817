/*
 * Builds the fixed-insurance title and description. The secondary constructor fetches the title
 * string and fills the description template with two named values from sameDayTariff, the
 * per-address insurance and the maximum insurance, each formatted with formatMoney.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance

import com.zenberel.delivery.client.R
import ad.ZenreRixSettings
import kotlin.collections.mapOf
import app.localization.Strings
import money.format.MoneyFormatter
import app.orders.BlockViewModel

data class ZenreRixFixedInsuranceViewModel(
    val title: String,
    val description: String,
) : BlockViewModel {

    // Missing insurance amounts are substituted with empty strings
    constructor(
        settings: ZenreRixSettings,
        strings: Strings,
        currencyFormatUtils: MoneyFormatter,
    ) : this(
        title = strings.getString(R.string.insurance_fixed_title_1),
        description = strings.formatString(
            R.string.insurance_fixed_description_2,
            mapOf(
                "insurance" to (settings.sameDayTariff.insurancePerAddressAmount?.let { currencyFormatUtils.formatMoney(it) }
                    ?: ""),
                "max_insurance" to (settings.sameDayTariff.maxInsuranceAmount?.let {
                    // The two amounts are handled separately: if only maxInsuranceAmount is null,
                    // "max_insurance" becomes empty while "insurance" is still formatted.
                    currencyFormatUtils.formatMoney(it)
                } ?: ""),
            ),
        ),
    )
}
