package ru.mibetec.model.analytics.events

/**
 * DETAILS_ACTION and DETAILS_BUTTON both come from the details screen but differ by control.
 */
enum class `OrderDetailsEvents$RepeatSource` {
    LIST_ACTION, // действие в списке заказов
    DETAILS_ACTION, // действие в детальной
    DETAILS_BUTTON // в детальной, кнопка повторить
}
