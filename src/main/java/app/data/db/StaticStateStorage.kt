/*
 * Reads and writes network resource state in the static database through Room. loadState blocks
 * the calling thread on a read-only query for one id, outside a transaction, and may return null.
 * saveState blocks on a writable call run inside a transaction.
 */
package app.data.db

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.actions.EntityInsertBinder
import ad.QueryFunction
import com.zenberel.delivery.client.db.StaticDatabase_Impl
import ru.mibetec.base.model.base.RoomNetworkResourceState

class StaticStateStorage(__db: StaticDatabase_Impl) : NetworkResourceStateDao {
    val database: RoomDatabase = __db
    val insertionAdapter = EntityInsertBinder(this, 11)

    override fun loadState(id: String): RoomNetworkResourceState? {
        return performBlocking(database, true, false, QueryFunction(id, this, 12)) as RoomNetworkResourceState?
    }

    override fun saveState(state: RoomNetworkResourceState) {
        performBlocking(database, false, true, StateSaveTask(14, this, state))
    }
}
