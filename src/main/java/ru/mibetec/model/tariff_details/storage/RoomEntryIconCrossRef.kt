/*
 * Pairs an entry id with an icon id in a plain class.
 */
package ru.mibetec.model.tariff_details.storage

class RoomEntryIconCrossRef(
    val entryId: Long,

    val iconId: Long
)
