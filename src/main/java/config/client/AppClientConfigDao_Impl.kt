/*
 * Keeps the database as a RoomDatabase and builds one insert binder at construction; it defines no
 * query methods.
 */
package config.client

import androidx.room.RoomDatabase
import app.actions.EntityInsertBinder
import com.zenberel.delivery.client.db.StaticDatabase_Impl

class AppClientConfigDao_Impl(
    __db: StaticDatabase_Impl,
) : AppClientConfigDao {
    val __db: RoomDatabase = __db
    val insertAdapter: EntityInsertBinder = EntityInsertBinder(10)
}
