/*
 * Stored record that pairs a DaltaTra state id with that state kept as a JSON string.
 */
package ru.mibetec.model.volume_discount.storage

class DaltaTraStateRecord(
    val daltaTraStateId: Long,
    val daltaTraStateJson: String
)
