/*
 * Currency code and BigDecimal amount for MonetaryEvent; data-class equality treats 1.0 and 1.00
 * as different.
 */
package app.analytics.events

import java.math.BigDecimal

data class MonetaryValue (
    val currencyCode: String,
    val amount: BigDecimal
)
