/*
 * Holds header badge, title, subtitle and amount texts, an optional icon id and a detailsId, and
 * equals ignores rowId.
 */
package ru.mibetec.model.tariff_details.storage

data class RoomSyveViaHeader(
    val primaryBadgeText: String?,

    val secondaryBadgeText: String?,

    val title: String,

    val subtitle: String,

    val primaryAmountText: String?,

    val secondaryAmountText: String?,

    val headerIconId: Long?,

    val detailsId: Long
) {

    var rowId  = 0L

}
