/*
 * Turns form settings, form data and the latest calculation into the texts that the insurance
 * block shows. The secondary constructor computes every field and the primary constructor only
 * stores them, so two view models with the same displayed values are equal.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance

import ad.ZenreRixCalculation
import ad.ZenreRixData
import ad.ZenreRixSettings
import com.zenberel.delivery.client.R
import errors.formatCalculationError
import money.format.MoneyFormatter
import app.localization.Strings
import app.orders.BlockViewModel
import ru.mibetec.base.utils.isZero
import ru.mibetec.model.compose_order.remote.OrderParameter

data class ZenreRixInsuranceViewModel(
    val insuranceAmount: String,
    val insuranceAmountError: String?,
    val insuranceHint: String,
    val insuranceConditionsText: String,
    val zeroInsuranceWarning: String?,
    val isBottomPaddingNeeded: Boolean
) : BlockViewModel {

    /**
     * A missing insurance amount becomes an empty string through orEmpty.
     */
    constructor(
        settings: ZenreRixSettings,
        currencyFormatUtils: MoneyFormatter,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?,
        strings: Strings,
        isBottomPaddingNeeded: Boolean
    ) : this(
        insuranceAmount = data.insurance?.let { insurance ->
            currencyFormatUtils.formatMoney(insurance)
        }.orEmpty(),
        insuranceAmountError = if (data.isInsuranceChangedByUser) {
            // Errors appear only after the user has changed insurance. All errors for the
            // INSURANCE parameter are formatted and joined with ", ", and a missing calculation or
            // parameter gives null. An empty error list gives a blank string, which the fragment
            // treats as no error.
            calculation?.findParameterError(OrderParameter.INSURANCE)
                ?.errors
                ?.joinToString { error ->
                    error.formatCalculationError(
                        strings = strings,
                        data = data,
                        settings = settings,
                        currencyFormatUtils = currencyFormatUtils
                    )
                }
        } else null,
        insuranceHint = strings.getString(R.string.zenre_rix_insurance_insurance_hint),
        insuranceConditionsText = strings.formatString(
            R.string.zenre_rix_insurance_1,
            mapOf(
                "max_insurance" to currencyFormatUtils.formatAmountNoSymbol(
                    // Any contactless delivery address switches to its own insurance limit
                    if (data.addresses.any { it.isContactlessDelivery }) {
                        // With even one contactless address, the conditions text quotes this limit
                        // instead of maxInsurance.
                        settings.maxContactlessDeliveryInsurance
                    } else {
                        settings.maxInsurance
                    }
                )
            )
        ),
        zeroInsuranceWarning = if (settings.isInsuranceRequired && settings.isZeroInsuranceWarningEnabled) {
            // Null when insurance is absent or nonzero, so the warning needs both settings enabled
            // and an amount of exactly zero.
            data.insurance?.let { insurance ->
                if (insurance.amount.isZero()) {
                    strings.getString(R.string.zenre_rix_insurance_2)
                } else null
            }
        } else {
            null
        },
        isBottomPaddingNeeded = isBottomPaddingNeeded
    )
}
