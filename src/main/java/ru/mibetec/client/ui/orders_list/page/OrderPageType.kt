package ru.mibetec.client.ui.orders_list.page

/** Тип страницы списка заказов. */
enum class OrderPageType {

    /** Активные заказы. */
    ACTIVE,

    /** Завершенные заказы. */
    COMPLETED,

    /** Входящие заказы. */
    RECIPIENT_POINTS;

    /** Возвращает суффикс ссылки, который соответствует типу страницы */
    val linkSuffix: String
        get() = when (this) {
            ACTIVE -> "active"
            COMPLETED -> "completed"
            // RECIPIENT_POINTS maps to "incoming", not to its own name, so its links end with that
            // suffix.
            RECIPIENT_POINTS -> "incoming"
        }

    companion object
}
