/*
 * Maps text labels and PaymentMethod values to PaymentType.
 */
package payment.lookup

import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.PaymentType

// "non_cash" maps to the legal entity payment type
internal fun paymentTypeFromLabel(label: String): PaymentType? {
    // The match is exact and case-sensitive, so "NON_CASH" skips this branch and goes to the label
    // search below.
    return if (label == "non_cash") {
        PaymentType.LEGAL_ENTITY
    } else {
        // Returns the first entry whose label matches ignoring case, or null if none does.
        PaymentType.entries.firstOrNull {
            it.label.equals(label, ignoreCase = true)
        }
    }
}

/**
 * A when expression with no else must cover every PaymentMethod entry, so a new entry won't
 * compile until it is mapped here.
 */
fun PaymentMethod.toPaymentType(): PaymentType = when (this) {
    PaymentMethod.CASH -> PaymentType.CASH
    PaymentMethod.BANK_CARD -> PaymentType.BANK_CARD
    PaymentMethod.QIWI -> PaymentType.QIWI
    PaymentMethod.LEGAL_ENTITY -> PaymentType.LEGAL_ENTITY
    PaymentMethod.PAYMENT_SYSTEM -> PaymentType.PAYMENT_SYSTEM
}
