package ru.mibetec.model.analytics.events

/**
 * Three constants; a new one breaks exhaustive when expressions over this type.
 */
enum class `OrderFormEvents$PromocodeInputType` {
    TYPED, PASTED, PREFILLED
}
