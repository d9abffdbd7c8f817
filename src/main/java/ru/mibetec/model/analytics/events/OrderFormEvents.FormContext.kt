package ru.mibetec.model.analytics.events

/**
 * Three contexts; a new one breaks exhaustive when expressions over this type.
 */
enum class `OrderFormEvents$FormContext` {
    CREATE,
    EDIT,
    CLONE
}
