/*
 * Turns a list of SyveVia objects into rows, inserting each parent before its children so that the
 * returned row id can be stored as the child's foreign key. The abstract inserts are supplied by
 * SyveViaDao, and each runs in its own transaction, so a failure partway leaves the earlier rows
 * in place.
 */
package syvevia.cache

import androidx.room.Dao
import androidx.room.Insert
import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.tariff_details.storage.RoomEntryIconCrossRef
import ru.mibetec.model.tariff_details.storage.RoomSyveVia
import ru.mibetec.model.tariff_details.storage.RoomSyveViaEntry
import ru.mibetec.model.tariff_details.storage.RoomSyveViaHeader
import ru.mibetec.model.tariff_details.storage.RoomSyveViaIcon

@Dao
abstract class SyveViaInserter {

    fun insertSyveVia(syveVia: List<SyveVia>) {
        syveVia.forEach { data ->
            val details = RoomSyveVia(data.formType, data.availability.id)

            val detailsId = insert(details)

            // The header icon is inserted first so its id can go into headerIconId. With no icon
            // type, headerIconId stays null and no icon row is written. The header's own returned
            // id is not used.
            data.header?.let { annotationData ->
                val icon = annotationData.icon.type?.let { type ->
                    RoomSyveViaIcon(
                        iconName = type.id,
                        badgeIndicated = annotationData.icon.badgeIndicated,
                    )
                        .let { insert(it).toLong() }
                }

                RoomSyveViaHeader(
                    primaryBadgeText = annotationData.primaryBadgeText,
                    secondaryBadgeText = annotationData.secondaryBadgeText,
                    title = annotationData.title,
                    subtitle = annotationData.subtitle,
                    primaryAmountText = annotationData.primaryAmountText,
                    secondaryAmountText = annotationData.secondaryAmountText,
                    headerIconId = icon,
                    detailsId = detailsId,
                )
                    .let { insert(it).toLong() }
            }

            data.entries.forEach { tariffEntry ->

                val entry = RoomSyveViaEntry(tariffEntry.title, detailsId)
                val entryId = insert(entry)

                // Icons without a type are skipped. Each typed icon gets a new icon row even when
                // an equal one already exists, followed by a cross-ref row linking it to this
                // entry.
                tariffEntry.icons?.forEach { icon ->
                    icon.type?.let { type ->
                        RoomSyveViaIcon(type.id, icon.badgeIndicated)
                            .let { insert(it).toLong() }
                            .let {
                                RoomEntryIconCrossRef(entryId, it)
                                    .let { insert(it) }
                            }
                    }
                }
            }
        }
    }

    @Insert
    abstract fun insert(details: RoomSyveVia): Long

    @Insert
    abstract fun insert(entry: RoomSyveViaEntry): Long

    @Insert
    abstract fun insert(header: RoomSyveViaHeader): Long

    @Insert
    abstract fun insert(icon: RoomSyveViaIcon): Long

    @Insert
    abstract fun insert(refRoom: RoomEntryIconCrossRef)
}
