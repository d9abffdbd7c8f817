package ru.mibetec.client.model.shared

/**
 * Only QIWI and BANK_CARD require a bank card; labels match PaymentMethod's.
 */
enum class PaymentType(val label: String, val isBankCardRequired: Boolean = false) {
    CASH("cash"),
    QIWI("qiwi_split", true),
    LEGAL_ENTITY("balance"),
    BANK_CARD("bank_card", true),
    PAYMENT_SYSTEM("payment_system");

    companion object {
        // Both enums carry the same labels, so every method has its type.
        fun fromPaymentMethod(method: PaymentMethod): PaymentType = entries.first { it.label == method.label }

        /** The type the server's label names; null for one this version does not know. */
        fun fromString(label: String): PaymentType? = entries.firstOrNull { it.label == label }
    }
}
