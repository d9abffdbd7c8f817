package ru.mibetec.model.compose_order.local

/**
 * The generic error of the order compose form
 */
data class ZenreRixGenericError(val rawCode: String) {
    /**
     * The generic error code
     */
    val code: Code = Code.values().firstOrNull { it.name.equals(rawCode, ignoreCase = true) }
        ?: Code.UNEXPECTED_ERROR

    /**
     * The enum capturing the possible generic order errors.
     * The UNEXPECTED_ERROR value is returned by default for unknown errors.
     */
    enum class Code {
        /**
         * Raw codes are matched to these names ignoring case, so "insufficient_balance" gives
         * INSUFFICIENT_BALANCE. Renaming a constant changes which codes it matches.
         */
        UNEXPECTED_ERROR,
        INSUFFICIENT_BALANCE,
        BUYOUT_AMOUNT_LIMIT_EXCEEDED,
        TAKING_AMOUNT_LIMIT_EXCEEDED,
        UNAPPROVED_CONTRACT,
        CARD_ALREADY_EXISTS,
        CARD_PAYMENT_FAILED,
        INSUFFICIENT_FUNDS,
        INSURANCE_REQUIRED,
        INVALID_PARAMETERS,
        ROUTE_NOT_FOUND,
        NUMBER_OF_DAYS_WITH_DEBT_EXCEEDED;
    }
}
