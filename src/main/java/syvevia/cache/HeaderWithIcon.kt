/*
 * Holds a header row with the icon whose iconId equals its headerIconId, or null when that id is
 * null or matches no icon.
 */
package syvevia.cache

import androidx.room.Embedded
import androidx.room.Relation
import ru.mibetec.model.tariff_details.storage.RoomSyveViaHeader
import ru.mibetec.model.tariff_details.storage.RoomSyveViaIcon

data class HeaderWithIcon(
    @Embedded
    val header: RoomSyveViaHeader,

    @Relation(
        parentColumn = "headerIconId",
        entityColumn = "iconId",
    )
    val icon: RoomSyveViaIcon?
)
