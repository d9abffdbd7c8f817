/*
 * Holds the Room database, a converter instance and an insert binder, which UpdateInfoCache
 * reaches into to read and write update info.
 */
package app.autoupdate

import androidx.room.RoomDatabase
import app.actions.EntityInsertBinder
import module.AppModule
import com.zenberel.delivery.client.db.StaticDatabase_Impl

class UpdateInfoDaoImpl(
    __db: StaticDatabase_Impl
) : UpdateInfoDao {

    val __converters = AppModule()

    val __db: RoomDatabase = __db

    val __insertionAdapter: EntityInsertBinder = EntityInsertBinder(this, 5)
}
