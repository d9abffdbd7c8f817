/*
 * Implements AttributionDao over a Room database: last() borrows a connection through
 * performBlocking, prepares a query for the row with the greatest installTime, maps that row into
 * an Attribution and closes the statement whatever happens.
 */
package attribution

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import app.actions.EntityInsertBinder
import com.zenberel.delivery.client.ui.about.DateTimeAdapter
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.attribution.local.AttributionSource
import ru.mibetec.model.attribution.local.AttributionDatabase_Impl

class AttributionDao2(db: AttributionDatabase_Impl) : AttributionDao {
    val database: RoomDatabase = db
    val insertionAdapter: EntityInsertBinder = EntityInsertBinder(this, 18)

    /**
     * The flags ask Room for a read-only connection outside a transaction; the result is null when
     * the table has no rows.
     */
    override fun last(): Attribution? = performBlocking(database, true, false) { connection ->
        val statement = connection.prepare("SELECT * FROM Attribution ORDER BY installTime DESC LIMIT 1")
        try {
            // step() returns false on an empty table, which sends control to the else branch and
            // yields null.
            if (statement.step()) {
                // Only campaign is null-checked; attributionSource must match an AttributionSource
                // constant name exactly, or valueOf throws IllegalArgumentException.
                Attribution(
                    AttributionSource.valueOf(statement.getText(getColumnIndexOrThrow(statement, "attributionSource"))),
                    statement.getText(getColumnIndexOrThrow(statement, "mediaSource")),
                    getColumnIndexOrThrow(statement, "campaign").let { if (statement.isNull(it)) null else statement.getText(it) },
                    DateTimeAdapter.toDateTime(statement.getLong(getColumnIndexOrThrow(statement, "installTime")))
                )
            } else {
                null
            }
        } finally {
            // Runs even when mapping throws, so a bad row does not leak the prepared statement.
            statement.close()
        }
    }
}
