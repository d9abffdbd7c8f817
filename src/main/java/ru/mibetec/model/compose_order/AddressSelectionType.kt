/*
 * Five ways an address can be chosen; AddressSelection stores one as selectedType.
 */
package ru.mibetec.model.compose_order

enum class AddressSelectionType {
    RECENT_ADDRESS,
    ADDRESS_BOOK,
    GEO_SUGGESTION,
    MAP_PIN,
    MANUAL_INPUT
}
