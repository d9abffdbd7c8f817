/*
 * Holds the Room database and two EntityInsertBinder instances that ConnectionAction chooses
 * between by case; only the second binder receives this DAO.
 */
package app.compose.order

import androidx.room.RoomDatabase
import app.actions.EntityInsertBinder
import com.zenberel.delivery.client.db.StaticDatabase_Impl

class ZenreRixDao_Impl(__db: StaticDatabase_Impl) : ZenreRixInfoDao {

    @JvmField
    val __db: RoomDatabase = __db

    @JvmField
    val __insertAdapter: EntityInsertBinder = EntityInsertBinder(3)

    @JvmField
    val __deleteAdapter: EntityInsertBinder = EntityInsertBinder(this, 4)
}
