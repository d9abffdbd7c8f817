package attribution

import androidx.room.RoomDatabase
import app.actions.EntityInsertBinder
import com.zenberel.delivery.client.ui.auto_update.DispatchAdapter
import ru.mibetec.model.attribution.local.AttributionDatabase_Impl

/**
 * Keeps the Room database and two helpers. EntityInsertBinder receives this DAO as its first
 * argument.
 */
class AttributionDao2(db: AttributionDatabase_Impl) : AttributionDao {
    private val dispatchAdapter: DispatchAdapter = DispatchAdapter(22)
    private val database: RoomDatabase = db
    private val insertionAdapter: EntityInsertBinder = EntityInsertBinder(this, 18)
}
