/*
 * Reads every row of the Experiment table into a list of Experiment objects. The connection comes
 * in untyped so the object can serve as a plain (Any?) -> Any? function.
 */
package app.data.experiments

import ru.mibetec.client.model.shared.experiments.Experiment
import androidx.sqlite.SQLiteConnection as Connection

/** Kind 15 of app.auth.session.ResponseMapper: reads every row of the Experiment table. */
object ExperimentsQuery : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val connection = p1 as Connection
        val statement = connection.prepare("SELECT * FROM Experiment")
        val mapped = mutableListOf<Any>()
        try {
            // Each lookup throws when its column is absent, so a schema mismatch fails before any
            // row is read.
            val codeColumn = androidx.room.util.getColumnIndexOrThrow(statement, "code")
            val segmentColumn = androidx.room.util.getColumnIndexOrThrow(statement, "segment")
            val priorityColumn = androidx.room.util.getColumnIndexOrThrow(statement, "priority")
            while (statement.step()) {
                val code = statement.getText(codeColumn)
                // A NULL cell gives null rather than 0; stored values are read as Long and
                // narrowed to Int.
                val segment = if (statement.isNull(segmentColumn)) null else (statement.getLong(segmentColumn).toInt())
                val priority = if (statement.isNull(priorityColumn)) null else (statement.getLong(priorityColumn).toInt())
                mapped.add(Experiment(segment, priority, code))
            }
            // An empty table gives an empty list.
            return mapped
        } finally {
            // Closing in finally releases the statement on success and on any thrown error.
            statement.close()
        }
    }
}
