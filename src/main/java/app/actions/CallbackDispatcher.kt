/*
 * One callback object serves several tasks, chosen by an operation code. It can clear or read the
 * trigger table over a SQLite connection, log an error or a message, or reset the apartment-number
 * flag on address data. Callers fix the task at construction and then pass the matching argument
 * to invoke.
 */
package app.actions

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.dispatch.MessageProvider
import logging.Logger
import ad.ComposeAddressData
import io.jaldafen.android.data.db.triggers.TriggerDbEntity

/**
 * Single-argument callback whose behaviour is chosen by [operation].
 */
class CallbackDispatcher(val operation: Int) : (Any?) -> Any? {
    /**
     * Each operation casts arg to a fixed type, so a mismatched argument throws
     * ClassCastException. An operation with no branch does nothing.
     */
    override fun invoke(arg: Any?): Any? {
        return when (operation) {
            0 -> {
                val statement = (arg as SQLiteConnection).prepare("DELETE FROM triggerdbentity")
                try {
                    // One step executes the DELETE, and finally closes the statement even when
                    // step throws.
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            1 -> {
                val statement = (arg as SQLiteConnection).prepare("SELECT * FROM triggerdbentity")
                try {
                    // Column indexes are looked up once by name, so a missing column throws before
                    // any row is read.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val kindIndex = getColumnIndexOrThrow(statement, "kind")
                    val urlIndex = getColumnIndexOrThrow(statement, "url")
                    val comparisonIndex = getColumnIndexOrThrow(statement, "comparison")
                    val list = ArrayList<TriggerDbEntity>()
                    // step returns false after the last row, so an empty table yields an empty
                    // list.
                    while (statement.step()) {
                        val id = if (statement.isNull(idIndex)) null else statement.getText(idIndex)
                        // kind is read as a non-null Long and narrowed to Int, while the other
                        // columns turn SQL NULL into null.
                        val kind = statement.getLong(kindIndex).toInt()
                        val url = if (statement.isNull(urlIndex)) null else statement.getText(urlIndex)
                        val comparison = if (statement.isNull(comparisonIndex)) null else statement.getText(comparisonIndex)
                        list.add(TriggerDbEntity(id, kind, url, comparison))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            2 -> {
                Logger.logError(arg as Throwable, "ZenreRixForm", MessageProvider(5))
                Unit
            }
            // Operations 3 and 4 have no branch, so they fall to else and return Unit.
            5 -> {
                Logger.log(null, MessageProvider(3))
                Unit
            }
            6 -> {
                val oldData = arg as ComposeAddressData
                oldData.copy(isApartmentNumberChangedByUser = false)
            }
            else -> Unit
        }
    }
}
