package com.zenberel.delivery.client.ui.orders.details.error

/**
 * The presenter gives NO_INTERNET its own message; anything else gets a generic one.
 */
enum class DetailOrderError {
    /**
     * Нет соединения
     */
    NO_INTERNET,

    /**
     * Что-то пошло не так
     */
    SOMETHING_WENT_WRONG,
}
