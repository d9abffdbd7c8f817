/*
 * Adapts SyveViaDao's four relation loaders to the single function type that
 * recursiveFetchLongSparseArray calls for each chunk of keys. callbackId chooses the loader, and
 * the connection is passed through unchanged.
 */
package syvevia.cache

import androidx.collection.LongSparseArray
import androidx.sqlite.SQLiteConnection
import ru.mibetec.model.tariff_details.storage.RoomSyveViaIcon

internal class DaoLoadCallback<T>(
    private val dao: SyveViaDao,
    val database: SQLiteConnection,
    private val callbackId: Int,
) : (
    LongSparseArray<T>,
) -> Unit {
    override fun invoke(_tmpMap: LongSparseArray<T>) {
        // The casts are unchecked, so the id must match T. SyveViaDao uses 0 for icons, 1 for
        // headers, 2 for entries and 3 for entry icons.
        when (callbackId) {
            0 -> dao.loadIcons(
                database,
                _tmpMap as LongSparseArray<RoomSyveViaIcon?>,
            )

            1 -> dao.loadHeaders(
                database,
                _tmpMap as LongSparseArray<HeaderWithIcon?>,
            )

            2 -> dao.loadEntries(
                database,
                _tmpMap as LongSparseArray<MutableList<EntryWithIcons>>,
            )

            else -> dao.loadEntryIcons(
                database,
                _tmpMap as LongSparseArray<MutableList<RoomSyveViaIcon>>,
            )
        }
    }
}
