package ru.mibetec.model.analytics.events

/**
 * Ordinals follow declaration order, so reordering changes ordinal and compareTo results.
 */
enum class `BankCardBindingEvents$FlowType` {
    ANONYMOUS_ORDER, FORM_CARD_BINDING, PROFILE
}
