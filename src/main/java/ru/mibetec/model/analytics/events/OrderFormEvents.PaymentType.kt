package ru.mibetec.model.analytics.events

/**
 * The trailing comma lets a new payment method be appended cleanly.
 */
enum class `OrderFormEvents$PaymentType` {
    CASH,
    BANK_CARD,
    BALANCE,
    PAYMENT_SYSTEM,
}
