/*
 * Holds an icon name and a badge flag, and equals ignores rowId, which defaults to 0.
 */
package ru.mibetec.model.tariff_details.storage

data class RoomSyveViaIcon(
    val iconName: String,

    val badgeIndicated: Boolean
) {

    var rowId  = 0L

}
