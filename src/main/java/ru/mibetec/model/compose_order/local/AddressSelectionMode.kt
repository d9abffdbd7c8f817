package ru.mibetec.model.compose_order.local

/**
 * Parcelled by name, so valueOf throws on a renamed constant.
 */
enum class AddressSelectionMode {
    MAP,
    TEXT_SEARCH
}
