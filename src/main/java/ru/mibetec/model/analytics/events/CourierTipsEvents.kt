package ru.mibetec.model.analytics.events

class CourierTipsEvents {

/**
 * The trailing comma lets new entry points be appended without touching this line.
 */
enum class EntryPoint {
    DETAILED_ORDER, // переход со страницы заказа
    ORDER_LIST, // переход со списка заказов
}
}
