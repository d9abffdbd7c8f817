/*
 * Holds one RoomSyveVia row with the entries and the single header whose detailsId matches it.
 * SyveViaDao.loadAll builds it, using an empty list when no entries match and null when no header
 * does.
 */
package syvevia.cache

import androidx.room.Embedded
import androidx.room.Relation
import ru.mibetec.model.tariff_details.storage.RoomSyveVia
import ru.mibetec.model.tariff_details.storage.RoomSyveViaEntry
import ru.mibetec.model.tariff_details.storage.RoomSyveViaHeader

data class DetailsWithEntriesAndHeader(
    @Embedded
    val details: RoomSyveVia,

    @Relation(
        entity = RoomSyveViaEntry::class,
        parentColumn = "detailsId",
        entityColumn = "detailsId"
    )
    val entries: List<EntryWithIcons>,

    @Relation(
        entity = RoomSyveViaHeader::class,
        parentColumn = "detailsId",
        entityColumn = "detailsId"
    )
    val headerWithIcon: HeaderWithIcon?,
)
