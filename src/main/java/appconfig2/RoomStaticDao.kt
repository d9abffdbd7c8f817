/*
 * Exposes a StaticDatabase_Impl as a RoomDatabase inside an AppServerConfigDao.
 */
package appconfig2

import androidx.room.RoomDatabase
import com.zenberel.delivery.client.db.StaticDatabase_Impl

class RoomStaticDao(__db: StaticDatabase_Impl) : AppServerConfigDao {
    val database: RoomDatabase = __db
}
