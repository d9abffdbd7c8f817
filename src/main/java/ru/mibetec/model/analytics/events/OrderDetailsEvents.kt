package ru.mibetec.model.analytics.events

class OrderDetailsEvents {

/**
 * DETAILS_ACTION and DETAILS_BUTTON both come from the details screen but differ by control.
 */
enum class RepeatSource {
    LIST_ACTION, // действие в списке заказов
    DETAILS_ACTION, // действие в детальной
    DETAILS_BUTTON // в детальной, кнопка повторить
}
}
