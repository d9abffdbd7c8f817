package app.providers

import app.compose.order.ZenreRixInfo
import app.data.sync.Snapshot
import app.db.query.SqliteDatabase
import com.zenberel.delivery.client.db.UserDatabase
import org.joda.time.DateTime
import ru.mibetec.model.compose_order_info.local.OrderMatter
import androidx.sqlite.SQLiteConnection as Connection

/**
 * One function object for many operations, chosen by operationIndex. The index fixes the type
 * source must have. Indices 22 and 23 expect a Boolean, 24 a Snapshot,
 * 27 a DateTime, and 28 and above a Connection. Any other type throws
 * ClassCastException.
 */
class UserDatabaseAction(
    @JvmField val operationIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(source: Any?): Any? =
        when (operationIndex) {
            // Only checks that the argument is a Boolean.
            22 -> {
                source as Boolean
                Unit
            }
            23 -> {
                source as Boolean
                Unit
            }
            // Throws NullPointerException when the snapshot holds no value, and ClassCastException
            // when the value is not a ZenreRixInfo.
            24 -> (source as Snapshot<*>).data!! as ZenreRixInfo
            // Milliseconds since the epoch as a decimal string. One second after the epoch gives
            // "1000".
            27 -> (source as DateTime).millis.toString()
            28 -> {
                val connection = source as Connection
                val statement = connection.prepare("SELECT * FROM OrderMatter")
                try {
                    // Column positions are resolved by name once, before the loop, so a change in
                    // column order does not affect the reads.
                    val localIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "localId")
                    val matterNameIndex = androidx.room.util.getColumnIndexOrThrow(statement, "matterName")
                    // An empty table gives an empty list, never null.
                    val list = ArrayList<OrderMatter>()
                    while (statement.step()) {
                        val localId = statement.getLong(localIdIndex)
                        val matterName = statement.getText(matterNameIndex)
                        list.add(OrderMatter(localId, matterName))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            else -> {
                // Every index not handled above deletes all rows of RecentAddress. It steps once,
                // because a DELETE returns no rows.
                val connection = source as Connection
                val statement = connection.prepare("DELETE FROM RecentAddress")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
        }
}
