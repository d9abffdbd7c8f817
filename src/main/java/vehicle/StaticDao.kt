package vehicle

import androidx.room.RoomDatabase
import app.actions.EntityInsertBinder
import com.zenberel.delivery.client.db.StaticDatabase_Impl
import com.zenberel.delivery.client.ui.about.AboutFragmentHolder

/**
 * Implements VehicleTypeDao. EntityInsertBinder receives this DAO as its first argument.
 */
class StaticDao(db: StaticDatabase_Impl) : VehicleTypeDao {
    private val fragmentHolder: AboutFragmentHolder = AboutFragmentHolder(16)
    val database: RoomDatabase = db
    val insertionAdapter: EntityInsertBinder = EntityInsertBinder(this, 19)
}
