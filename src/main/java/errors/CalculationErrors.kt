package errors

import ad.ZenreRixData
import ad.ZenreRixSettings
import app.localization.Strings
import money.format.MoneyFormatter
import ru.mibetec.client.model.shared.ParameterError

/**
 * The text of an order-form field error: MAX_VALUE names the insurance limit that applies (the
 * contactless one when any address is contactless); any other code gives its parameter error
 * message.
 */
fun ParameterError.formatCalculationError(
    strings: Strings,
    data: ZenreRixData,
    settings: ZenreRixSettings,
    currencyFormatUtils: MoneyFormatter,
): String = when (this) {
    ParameterError.MAX_VALUE -> strings.formatString(
        2131952716,
        mapOf(
            "max_value" to currencyFormatUtils.formatAmount(
                if (data.addresses.any { it.isContactlessDelivery }) settings.maxContactlessDeliveryInsurance
                else settings.maxInsurance
            )
        )
    )
    else -> strings.getParameterErrorMessage(label)
}
