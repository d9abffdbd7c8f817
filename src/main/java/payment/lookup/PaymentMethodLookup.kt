/*
 * Finds the first PaymentMethod whose label matches the given text, ignoring case.
 */
package payment.lookup

import ru.mibetec.client.model.shared.PaymentMethod

object PaymentMethodLookup {
    /**
     * Throws IllegalStateException that names the label when no entry matches.
     */
    fun findPaymentMethodByLabel(label: String): PaymentMethod {
        return PaymentMethod.entries.firstOrNull { it.label.equals(label, ignoreCase = true) }
            ?: error("Unknown payment method: $label")
    }

    /**
     * Returns null instead of throwing when no entry matches.
     */
    fun findPaymentMethodByLabelOrNull(label: String): PaymentMethod? {
        return PaymentMethod.entries.firstOrNull { it.label.equals(label, ignoreCase = true) }
    }
}
