package attribution

import androidx.room.Dao
import androidx.room.Query
import ru.mibetec.model.attribution.local.Attribution

/**
 * Reads the stored attribution; AttributionDao2 implements it for AttributionDatabase_Impl.
 */
@Dao
interface AttributionDao {
    @Query("SELECT * FROM Attribution ORDER BY installTime DESC LIMIT 1")
    fun last(): Attribution?
}
