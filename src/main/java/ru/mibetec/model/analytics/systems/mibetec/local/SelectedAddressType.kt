package ru.mibetec.model.analytics.systems.mibetec.local

/**
 * Tells which source the chosen address was picked from.
 */
enum class SelectedAddressType {
    /** Выбранный адрес есть в саджесте. */
    SUGGESTION,

    /** Выбранный адрес сохранён в адресной книге. */
    ADDRESS_BOOK_ENTRY,

    /** Выбранный адрес есть среди недавних адресов. */
    RECENT,
}
