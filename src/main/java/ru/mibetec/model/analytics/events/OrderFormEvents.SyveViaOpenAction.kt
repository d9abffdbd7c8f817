package ru.mibetec.model.analytics.events

/**
 * Two gestures only, so an exhaustive when needs no else branch.
 */
enum class `OrderFormEvents$SyveViaOpenAction` { TAP, LONG_TAP }
