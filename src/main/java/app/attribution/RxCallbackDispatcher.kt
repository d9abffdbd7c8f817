/*
 * Routes one-argument callbacks by a fixed id. The handlers log an attribution, log a save
 * failure, run a database migration, clear the VehicleType table, map an entity to its domain
 * form, and by default report and log an unhandled throwable. Ids 6, 7 and 9 only cast their
 * argument and return Unit.
 */
package app.attribution

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import vehicletypes.ObservableValue as Entity
import logging.Logger
import ru.mibetec.base.utils.reportThrowable
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.attribution.local.AttributionDatabase

class RxCallbackDispatcher(
    private val id: Int
) : (Any?) -> Any? {

    /**
     * The id picks the handler, and each branch casts p1 to the type it expects, so a wrong
     * argument type throws ClassCastException. Any id not listed goes to the last branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val attribution = p1 as Attribution
                Logger.info("Attribution") {
                    "submitting $attribution"
                }
                Unit
            }
            1 -> {
                Logger.error(p1 as Throwable, "Attribution") { "save failed" }
                Unit
            }
            3 -> {
                AttributionDatabase.runMigration1To2(p1 as SupportSQLiteDatabase)
            }
            4 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("DELETE FROM VehicleType")
                // The statement is closed in finally, so a failing step still releases it.
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            5 -> {
                (p1 as Entity).toDomain()
            }
            6 -> {
                p1 as String
                Unit
            }
            7 -> {
                p1 as String
                Unit
            }
            9 -> {
                p1 as Int
                Unit
            }
            else -> {
                // Ids 2 and 8 also land here, along with any other unlisted id, so passing a
                // non-Throwable to them throws ClassCastException.
                val throwable = p1 as Throwable
                reportThrowable(throwable)
                Logger.error(throwable, "RxUtils") { "Unhandled error" }
                Unit
            }
        }
    }
}
