package ru.mibetec.model.analytics.events

/**
 * Five constants; reordering them changes their ordinals and compareTo results.
 */
enum class `OrderFormEvents$AddressSelectionType` {
    RECENT, BOOK, GEO, MAP, MANUAL
}
