/*
 * Deletes every ZenreRixFormRecord row of one origin on the Connection it is invoked with, binding
 * the origin's string form as the query parameter.
 */
package app.compose.cache

import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import androidx.sqlite.SQLiteConnection as Connection

/**
 * Invoked with a Connection, deletes the stored form rows for [origin] (formerly
 * app.dispatch.ActionDispatcher case 5).
 */
class ZenreRixFormOriginDelete(val origin: ZenreRixOrigin?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val connection = p1 as Connection
        val statement = connection.prepare("DELETE FROM ZenreRixFormRecord WHERE origin = ?")
        try {
            val originName = origin?.toString()
            // A null origin binds NULL, and origin = NULL matches no row, so nothing is deleted.
            if (originName == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, originName)
            }
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }
}
