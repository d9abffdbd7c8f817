/*
 * Holds the ready-to-show strings for the buyout summary block. A null amount means its row is
 * hidden, and the captions and hint come from localized resources.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary

import ad.ZenreRixCalculation
import ad.ZenreRixData
import app.localization.Strings
import app.orders.BlockViewModel
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ParameterErrorMapper
import money.format.MoneyFormatter
import ru.mibetec.base.utils.isNotZero
import ru.mibetec.model.compose_order.remote.OrderParameter

/**
 * Модель для блока расчета откупа-выкупа
 *
 * @see [ZenreRixBlock.BuyoutSummary]
 * @see [ZenreRixBuyoutSummaryPresenter]
 */
data class ZenreRixBuyoutSummaryViewModel(
    val takingAmount: String?,
    val buyoutAmount: String?,
    val backPaymentAmount: String?,
    val backPaymentDetails: String,
    val backPaymentDetailsError: String?,
    val buyoutLabel: String,
    val takingLabel: String,
    val backpaymentLabel: String,
    val detailsHint: String
) : BlockViewModel {

    /**
     * Each amount is read from the calculation's payment details. It is set to null when absent or
     * zero and is formatted otherwise. For example, a zero buyout gives a null buyoutAmount, and
     * the fragment hides that row. A null calculation leaves all three amounts and the error null,
     * while the details fall back to an empty string. The details error maps each raw code of the
     * BACKPAYMENT_DETAILS parameter and joins them with joinToString's default ", " separator.
     */
    constructor(
        data: ZenreRixData,
        calculation: ZenreRixCalculation?,
        strings: Strings,
        currencyFormatUtils: MoneyFormatter
    ) : this(
        takingAmount = calculation?.paymentDetails?.taking?.takeIf { it.amount.isNotZero() }?.let(currencyFormatUtils::formatMoney),
        buyoutAmount = calculation?.paymentDetails?.buyout?.takeIf { it.amount.isNotZero() }?.let(currencyFormatUtils::formatMoney),
        backPaymentAmount = calculation?.paymentDetails?.backpayment?.takeIf { it.amount.isNotZero() }?.let(currencyFormatUtils::formatMoney),
        backPaymentDetails = data.backPaymentDetails ?: "",
        backPaymentDetailsError = calculation?.findParameterError(OrderParameter.BACKPAYMENT_DETAILS)?.rawCodes?.joinToString(
            transform = ParameterErrorMapper(strings, 0)
        ),

        buyoutLabel = strings.getString(R.string.label_buyout),
        backpaymentLabel = strings.getString(R.string.label_backpayment),
        takingLabel = strings.getString(R.string.label_taking),
        detailsHint = strings.getString(R.string.label_backpayment_info)
    )
}
