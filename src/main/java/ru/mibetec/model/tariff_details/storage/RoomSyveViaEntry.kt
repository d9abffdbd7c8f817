/*
 * Holds an entry title and a detailsId, and equals ignores rowId, which defaults to 0.
 */
package ru.mibetec.model.tariff_details.storage

data class RoomSyveViaEntry(
    val title: String,

    val detailsId: Long
) {

    var rowId  = 0L

}
