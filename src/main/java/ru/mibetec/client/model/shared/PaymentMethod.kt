/*
 * Payment methods, each paired with its label string, with lookups from a label back to the
 * constant.
 */
package ru.mibetec.client.model.shared

enum class PaymentMethod(
    val label: String,
) {

    CASH("cash"),
    QIWI("qiwi_split"),
    LEGAL_ENTITY("balance"),
    BANK_CARD("bank_card"),
    PAYMENT_SYSTEM("payment_system");

    companion object {

        @JvmStatic
        fun fromLabel(label: String): PaymentMethod {
            // first throws NoSuchElementException for an unknown label; fromLabelOrNull returns
            // null instead.
            return entries.first { it.label == label }
        }

        @JvmStatic
        fun fromLabelOrNull(label: String): PaymentMethod? {
            return entries.firstOrNull { it.label == label }
        }
    }
}
