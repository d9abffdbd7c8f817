/*
 * Writes RoomSyveVia rows with their entries, headers, icons and cross-refs one row at a time, and
 * reads them back as nested objects. Each insert runs in its own blocking write transaction and
 * returns the new row id, which SyveViaInserter stores in child rows. Reading starts at loadAll,
 * which collects the detail ids; loadEntries and loadHeaders then fetch children by detailsId and
 * in turn call loadEntryIcons and loadIcons, each level filling a LongSparseArray of placeholders
 * keyed by parent id. Any loader given more than 999 keys hands the work to
 * recursiveFetchLongSparseArray, which re-enters it per chunk through DaoLoadCallback.
 */
package syvevia.cache

import app.actions.EntityInsertBinder
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import com.zenberel.delivery.client.db.StaticDatabase_Impl
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.tariff_details.storage.RoomEntryIconCrossRef
import ru.mibetec.model.tariff_details.storage.RoomSyveVia
import ru.mibetec.model.tariff_details.storage.RoomSyveViaEntry
import ru.mibetec.model.tariff_details.storage.RoomSyveViaHeader
import ru.mibetec.model.tariff_details.storage.RoomSyveViaIcon

internal class SyveViaDao(
    __db: StaticDatabase_Impl
) : SyveViaInserter() {

    /**
     * Held as RoomDatabase so that performBlocking can open connections from it; it is the same
     * object as the constructor's __db.
     */
    val database: RoomDatabase = __db
    private val detailsAdapter = EntityInsertBinder(16)
    private val entryAdapter = EntityInsertBinder(14)
    private val crossRefAdapter = EntityInsertBinder(17)
    private val headerAdapter = EntityInsertBinder(this, 15)
    private val iconAdapter = EntityInsertBinder(13)

    /**
     * performBlocking with false and true runs the block on a writable connection inside a
     * transaction and blocks the caller until it ends; the result is the id of the inserted row.
     */
    override fun insert(details: RoomSyveVia): Long = performBlocking(database, false, true) { _connection ->
        detailsAdapter.insertAndReturnId(_connection, details)
    }

    override fun insert(entry: RoomSyveViaEntry): Long = performBlocking(database, false, true) { _connection ->
        entryAdapter.insertAndReturnId(_connection, entry)
    }

    override fun insert(header: RoomSyveViaHeader): Long = performBlocking(database, false, true) { _connection ->
        headerAdapter.insertAndReturnId(_connection, header)
    }

    override fun insert(icon: RoomSyveViaIcon): Long = performBlocking(database, false, true) { _connection ->
        iconAdapter.insertAndReturnId(_connection, icon)
    }

    /**
     * Uses the same write path as the other inserts, but returns no id.
     */
    override fun insert(refRoom: RoomEntryIconCrossRef) {
        performBlocking(database, false, true) { _connection ->
            crossRefAdapter.insert(_connection, refRoom)
        }
    }

    /**
     * Reads every details row with its entries and header, which match the row's id on detailsId.
     * Run it inside a read transaction so the relations come from the same state as the rows.
     */
    fun loadAll(_connection: SQLiteConnection): List<DetailsWithEntriesAndHeader> {
        // The statement is stepped twice: once to collect ids and then, after reset, to build
        // results, so the children can be loaded in bulk between the two passes.
        val _stmt = _connection.prepare("SELECT * FROM RoomSyveVia")
        try {
            val _columnIndexOfFormType = getColumnIndexOrThrow(_stmt, "formType")
            val _columnIndexOfAvailability = getColumnIndexOrThrow(_stmt, "availability")
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _collectionEntries = LongSparseArray<MutableList<EntryWithIcons>>()
            val _collectionHeader = LongSparseArray<HeaderWithIcon?>()
            // Seeds both maps with one placeholder per details id, an empty list and null, because
            // the loaders fill only keys that are already present.
            while (_stmt.step()) {
                val _tmpKey = _stmt.getLong(_columnIndexOfId)
                _collectionEntries.put(_tmpKey, ArrayList())
                _collectionHeader.put(_tmpKey, null)
            }
            // Rewinds the cursor to the first row for the second pass without preparing the query
            // again.
            _stmt.reset()
            // Loading entries also loads their icons, and loading headers also loads the header
            // icons.
            loadEntries(_connection, _collectionEntries)
            loadHeaders(_connection, _collectionHeader)
            val _result = ArrayList<DetailsWithEntriesAndHeader>()
            while (_stmt.step()) {
                // OrderFormType.valueOf throws IllegalArgumentException when the stored text names
                // no constant, which aborts the whole load; the finally block still closes the
                // statement.
                val _tmpDetails = RoomSyveVia(
                    OrderFormType.valueOf(_stmt.getText(_columnIndexOfFormType)),
                    _stmt.getText(_columnIndexOfAvailability)
                )
                _tmpDetails.rowId = _stmt.getLong(_columnIndexOfId)
                // Every id was seeded above, so an entry list is normally found. Example: ids 1
                // and 2 with entries only under 1 give id 2 an empty list, and a null header if it
                // has none.
                val _tmpEntries = _collectionEntries.get(_tmpDetails.rowId) ?: ArrayList()
                _result.add(DetailsWithEntriesAndHeader(_tmpDetails, _tmpEntries, _collectionHeader.get(_tmpDetails.rowId)))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Appends each entry of the requested details ids, with its icons, to the list stored under
     * its detailsId. An empty map returns at once without running a query.
     */
    fun loadEntries(database: SQLiteConnection, map: LongSparseArray<MutableList<EntryWithIcons>>) {
        if (map.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch in chunks
        if (map.size() > 999) {
            // true is passed here and in loadEntryIcons, whose values are lists; false is passed
            // for the single-value maps of loadHeaders and loadIcons. The helper splits the keys
            // and re-enters this method through callback id 2 for each part.
            recursiveFetchLongSparseArray(map, true, DaoLoadCallback(this, database, 2))
            return
        }
        val _stmtBuilder = StringBuilder()
        // Columns are read by position below: 0 is title, 1 is detailsId and 2 is entryId.
        // Example: keys 5 and 9 make the clause IN (?,?), with 5 bound at index 1 and 9 at index
        // 2.
        _stmtBuilder.append("SELECT `title`,`detailsId`,`entryId` FROM `RoomSyveViaEntry` WHERE `detailsId` IN (")
        val _inputSize = map.size()
        appendPlaceholders(_stmtBuilder, _inputSize)
        _stmtBuilder.append(")")
        val _stmt = database.prepare(_stmtBuilder.toString())
        // SQLite parameter indexes start at 1, while keyAt starts at 0.
        var _argIndex = 1
        for (_i in 0 until _inputSize) {
            val _item = map.keyAt(_i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            // getColumnIndex returns -1 for an absent column. The return inside try still closes
            // the statement through finally and leaves the lists unchanged.
            val _columnIndexOfCursorDetailsId = getColumnIndex(_stmt, "detailsId")
            if (_columnIndexOfCursorDetailsId == -1) {
                return
            }
            // Map of entryId -> List<Icons>
            val _map_1 = LongSparseArray<MutableList<RoomSyveViaIcon>>()
            // The first pass gathers the distinct entry ids, each with an empty icon list, so all
            // icons load in one call.
            while (_stmt.step()) {
                val _tmpKey_1 = _stmt.getLong(2)
                if (!_map_1.containsKey(_tmpKey_1)) {
                    _map_1.put(_tmpKey_1, ArrayList())
                }
            }
            _stmt.reset()
            loadEntryIcons(database, _map_1)
            while (_stmt.step()) {
                val _tmpKey_2 = _stmt.getLong(_columnIndexOfCursorDetailsId)
                val _tmpRelation = map.get(_tmpKey_2)
                if (_tmpRelation != null) {
                    val _tmpRelation_1 = RoomSyveViaEntry(
                        _stmt.getText(0),
                        _stmt.getLong(1)
                    )
                    _tmpRelation_1.rowId = _stmt.getLong(2)
                    // Every entry id was seeded in the first pass, so this lookup finds at least
                    // an empty list for the rows read here.
                    val _collection_1 = _map_1.get(_stmt.getLong(2))
                        ?: throw IllegalStateException("Required value was null.")
                    // Entries are appended in the order the query returns them, and rows whose
                    // detailsId is absent from the map are skipped.
                    _tmpRelation.add(EntryWithIcons(_tmpRelation_1, _collection_1))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Replaces the null placeholder under each requested detailsId with its header and the
     * header's icon; ids with no header row stay null.
     */
    fun loadHeaders(database: SQLiteConnection, map: LongSparseArray<HeaderWithIcon?>) {
        if (map.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch in chunks
        if (map.size() > 999) {
            recursiveFetchLongSparseArray(map, false, DaoLoadCallback(this, database, 1))
            return
        }
        val _stmtBuilder = StringBuilder()
        // Columns are read by position: 0 to 5 are the text fields, 6 is headerIconId, 7 is
        // detailsId and 8 is headerId.
        _stmtBuilder.append("SELECT `primaryBadgeText`,`secondaryBadgeText`,`title`,`subtitle`,`primaryAmountText`,`secondaryAmountText`,`headerIconId`,`detailsId`,`headerId` FROM `RoomSyveViaHeader` WHERE `detailsId` IN (")
        val _inputSize = map.size()
        appendPlaceholders(_stmtBuilder, _inputSize)
        _stmtBuilder.append(")")
        val _stmt = database.prepare(_stmtBuilder.toString())
        var _argIndex = 1
        for (_i in 0 until _inputSize) {
            val _item = map.keyAt(_i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            val _columnIndexOfCursorDetailsId = getColumnIndex(_stmt, "detailsId")
            if (_columnIndexOfCursorDetailsId == -1) {
                return
            }
            // Map of iconId  -> Icon
            val _map_1 = LongSparseArray<RoomSyveViaIcon?>()
            // The first pass collects the non-null header icon ids as null placeholders for
            // loadIcons; a header without an icon adds nothing.
            while (_stmt.step()) {
                val _tmpKey_3 = if (_stmt.isNull(6)) {
                    null
                } else {
                    _stmt.getLong(6)
                }
                if (_tmpKey_3 != null) {
                    _map_1.put(_tmpKey_3, null)
                }
            }
            _stmt.reset()
            loadIcons(database, _map_1)
            while (_stmt.step()) {
                val _tmpKey_4 = _stmt.getLong(_columnIndexOfCursorDetailsId)
                if (map.containsKey(_tmpKey_4)) {
                    val _tmpPrimaryBadgeText = if (_stmt.isNull(0)) {
                        null
                    } else {
                        _stmt.getText(0)
                    }
                    val _tmpSecondaryBadgeText = if (_stmt.isNull(1)) {
                        null
                    } else {
                        _stmt.getText(1)
                    }
                    val _tmpTitle = _stmt.getText(2)
                    val _tmpSubtitle = _stmt.getText(3)
                    val _tmpPrimaryAmountText = if (_stmt.isNull(4)) {
                        null
                    } else {
                        _stmt.getText(4)
                    }
                    val _tmpSecondaryAmountText = if (_stmt.isNull(5)) {
                        null
                    } else {
                        _stmt.getText(5)
                    }
                    val _tmpHeaderIconId = if (_stmt.isNull(6)) {
                        null
                    } else {
                        _stmt.getLong(6)
                    }
                    val _tmpDetailsId = _stmt.getLong(7)
                    val _tmpRelation_1 = RoomSyveViaHeader(
                        _tmpPrimaryBadgeText,
                        _tmpSecondaryBadgeText,
                        _tmpTitle,
                        _tmpSubtitle,
                        _tmpPrimaryAmountText,
                        _tmpSecondaryAmountText,
                        _tmpHeaderIconId,
                        _tmpDetailsId
                    )
                    _tmpRelation_1.rowId = _stmt.getLong(8)
                    // Stays null when the header has no icon id or when loadIcons found no row for
                    // it.
                    val _tmpRelation_2 = _tmpHeaderIconId?.let { _map_1.get(it) }
                    // put overwrites, so if several header rows share a detailsId, the last one
                    // read is kept.
                    map.put(_tmpKey_4, HeaderWithIcon(_tmpRelation_1, _tmpRelation_2))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Appends to each entry id's list every icon linked to it through RoomEntryIconCrossRef;
     * callback id 3 serves the chunked path.
     */
    fun loadEntryIcons(database: SQLiteConnection, map: LongSparseArray<MutableList<RoomSyveViaIcon>>) {
        if (map.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch in chunks
        if (map.size() > 999) {
            recursiveFetchLongSparseArray(map, true, DaoLoadCallback(this, database, 3))
            return
        }
        val _stmtBuilder = StringBuilder()
        // The inner join drops cross-ref rows whose iconId has no icon row, and a pair repeated in
        // the cross-ref table adds the same icon twice.
        _stmtBuilder.append("SELECT `RoomSyveViaIcon`.`iconName` AS `iconName`,`RoomSyveViaIcon`.`badgeIndicated` AS `badgeIndicated`,`RoomSyveViaIcon`.`iconId` AS `iconId`,_junction.`entryId` FROM `RoomEntryIconCrossRef` AS _junction INNER JOIN `RoomSyveViaIcon` ON (_junction.`iconId` = `RoomSyveViaIcon`.`iconId`) WHERE _junction.`entryId` IN (")
        val _inputSize = map.size()
        appendPlaceholders(_stmtBuilder, _inputSize)
        _stmtBuilder.append(")")
        val _stmt = database.prepare(_stmtBuilder.toString())
        var _argIndex = 1
        for (_i in 0 until _inputSize) {
            val _item = map.keyAt(_i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            // _junction.entryId
            val _itemKeyIndex = 3
            while (_stmt.step()) {
                val _tmpKey_6 = _stmt.getLong(_itemKeyIndex)
                val _tmpRelation = map.get(_tmpKey_6)
                if (_tmpRelation != null) {
                    // badgeIndicated is stored as an integer: 0 reads as false, and any other
                    // value, such as 1, reads as true.
                    val _tmpRelation_1 = RoomSyveViaIcon(
                        _stmt.getText(0),
                        _stmt.getLong(1).toInt() != 0
                    )
                    _tmpRelation_1.rowId = _stmt.getLong(2)
                    _tmpRelation.add(_tmpRelation_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Replaces each null placeholder keyed by iconId with the icon row of that id; ids with no row
     * stay null. Callback id 0 serves the chunked path.
     */
    fun loadIcons(database: SQLiteConnection, map: LongSparseArray<RoomSyveViaIcon?>) {
        if (map.isEmpty()) {
            return
        }
        // Too many keys for one query: fetch in chunks
        if (map.size() > 999) {
            recursiveFetchLongSparseArray(map, false, DaoLoadCallback(this, database, 0))
            return
        }
        val _stmtBuilder = StringBuilder()
        _stmtBuilder.append("SELECT `iconName`,`badgeIndicated`,`iconId` FROM `RoomSyveViaIcon` WHERE `iconId` IN (")
        val _inputSize = map.size()
        appendPlaceholders(_stmtBuilder, _inputSize)
        _stmtBuilder.append(")")
        val _stmt = database.prepare(_stmtBuilder.toString())
        var _argIndex = 1
        for (_i in 0 until _inputSize) {
            val _item = map.keyAt(_i)
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        try {
            val _columnIndexOfCursorIconId = getColumnIndex(_stmt, "iconId")
            if (_columnIndexOfCursorIconId == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey_8 = _stmt.getLong(_columnIndexOfCursorIconId)
                // Only keys already in the map are written, so the result never gains keys the
                // caller did not ask for.
                if (map.containsKey(_tmpKey_8)) {
                    val _tmpRelation = RoomSyveViaIcon(
                        _stmt.getText(0),
                        _stmt.getLong(1).toInt() != 0
                    )
                    _tmpRelation.rowId = _stmt.getLong(2)
                    map.put(_tmpKey_8, _tmpRelation)
                }
            }
        } finally {
            _stmt.close()
        }
    }
}
