package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.items.date

/**
 * Kind of date-picker item: a day or one of three time choices.
 */
enum class DateViewModelType {
    DATE,         // дата
    TIME,         // время
    TIME_NOW,     // "сейчас"
    TIME_DOES_NOT_MATTER, // любое время
}
