/*
 * Implements VehicleTypeDao over a Room StaticDatabase_Impl; loadAll runs SELECT * FROM
 * VehicleType on a connection the caller supplies, hands row mapping to
 * ComposeRequestFunction.readVehicleTypes and closes the statement in finally.
 */
package vehicle

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.actions.EntityInsertBinder
import app.compose.cache.ComposeRequestFunction
import com.zenberel.delivery.client.db.StaticDatabase_Impl
import com.zenberel.delivery.client.ui.about.AboutFragmentHolder
import ru.mibetec.model.vehicle_type.local.VehicleType

class StaticDao(db: StaticDatabase_Impl) : VehicleTypeDao {
    private val fragmentHolder: AboutFragmentHolder = AboutFragmentHolder(16)
    val database: RoomDatabase = db
    val insertionAdapter: EntityInsertBinder = EntityInsertBinder(this, 19)

    /** Reads every stored vehicle type, subtypes included. */
    fun loadAll(_connection: SQLiteConnection): List<VehicleType> {
        // The caller owns the connection and any transaction around it; loadAll opens and closes
        // only its own statement.
        val statement = _connection.prepare("SELECT * FROM VehicleType")
        try {
            return ComposeRequestFunction.readVehicleTypes(statement)
        } finally {
            // Runs even when readVehicleTypes throws, so a mapping failure does not leak the
            // prepared statement.
            statement.close()
        }
    }
}
