/*
 * Backs the region repository's casts of RegionDao and exposes the Room database it queries
 * through performBlocking.
 */
package data.repository

import androidx.room.RoomDatabase
import com.zenberel.delivery.client.db.StaticDatabase_Impl
import app.actions.EntityInsertBinder as EntityAdapters

class RegionLocalStore(__db: StaticDatabase_Impl) : RegionDao {
    val database: RoomDatabase = __db

    val adapter: EntityAdapters = EntityAdapters(9)
}
