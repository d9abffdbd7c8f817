/*
 * Holds an entry row with its icons, linked many-to-many through RoomEntryIconCrossRef rows that
 * pair an entryId with an iconId; SyveViaDao.loadEntryIcons fills the list.
 */
package syvevia.cache

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import ru.mibetec.model.tariff_details.storage.RoomEntryIconCrossRef
import ru.mibetec.model.tariff_details.storage.RoomSyveViaEntry
import ru.mibetec.model.tariff_details.storage.RoomSyveViaIcon

class EntryWithIcons(
    @Embedded
    val entry: RoomSyveViaEntry,
    @Relation(
        parentColumn = "entryId",
        entityColumn = "iconId",
        associateBy = Junction(RoomEntryIconCrossRef::class)
    )
    val icons: List<RoomSyveViaIcon>
)
