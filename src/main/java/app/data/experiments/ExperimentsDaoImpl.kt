/*
 * Exposes the Room database and an insert binder, which the experiments repository casts to and
 * uses.
 */
package app.data.experiments

import androidx.room.RoomDatabase
import app.actions.EntityInsertBinder
import com.zenberel.delivery.client.db.StaticDatabase_Impl

class ExperimentsDaoImpl(__db: StaticDatabase_Impl) : ExperimentsDao {

    val db: RoomDatabase = __db

    val inserter = EntityInsertBinder(8)

}
