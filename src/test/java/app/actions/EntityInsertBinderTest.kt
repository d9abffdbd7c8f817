/*
 * Opens an in-memory SQLite connection, creates the Experiment table and inserts two experiments
 * with the same code through the binder. It then reads the table back row by row.
 */
package app.actions

import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.model.shared.experiments.Experiment

/** The experiments kind of the shared insert adapter: columns in the table's order, nulls as NULL, a key replaces its row. */
@RunWith(RobolectricTestRunner::class)
class EntityInsertBinderTest {

    @Test
    fun experimentRowsAreBoundInColumnOrderAndReplacedByCode() {
        val connection = AndroidSQLiteDriver().open(":memory:")
        // code is the primary key, so a second row with the same code conflicts with the first.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Experiment` (`code` TEXT NOT NULL, `segment` INTEGER, `priority` INTEGER, PRIMARY KEY(`code`))")
        val binder = EntityInsertBinder(8)

        binder.insert(connection, Experiment(2, 5, "EXPERIMENT_INSURANCE_BY_TEMPLATE"))
        // Same code as the first insert, with a new segment and no priority.
        binder.insert(connection, Experiment(3, null, "EXPERIMENT_INSURANCE_BY_TEMPLATE"))

        // Exactly one row remains: segment 3 from the second insert and a NULL priority in place
        // of the earlier 5.
        connection.prepare("SELECT code, segment, priority FROM Experiment").use {
            assertTrue(it.step())
            assertEquals("EXPERIMENT_INSURANCE_BY_TEMPLATE", it.getText(0))
            assertEquals(3L, it.getLong(1))
            assertTrue(it.isNull(2))
            assertEquals(false, it.step())
        }
        connection.close()
    }
}
