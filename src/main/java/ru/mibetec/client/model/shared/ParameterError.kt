package ru.mibetec.client.model.shared

/**
 * An error code that the server reports for one order or address field; label is its remote code,
 * the constant's name in lowercase, as the form writes it back into a calculation.
 */
enum class ParameterError {
    REQUIRED,
    NOT_NULLABLE,
    MIN_VALUE,
    MAX_VALUE,
    INSURANCE_REQUIRED,
    INSURANCE_MAX_VALUE_EXCEEDED,
    ORDER_FORM_ADDRESS_ZERO_BUYOUT,
    BUYOUT_IS_NOT_ALLOWED_FOR_SAME_DAY_ORDERS,
    INVALID_BANK_CARD,
    INVALID_BACK_PAYMENT_METHOD;

    val label: String get() = name.lowercase()

    companion object {
        /** Null for a code this client does not know. */
        fun fromLabel(label: String): ParameterError? = values().firstOrNull { it.label == label }
    }
}
