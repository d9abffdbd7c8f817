/*
 * Reads every row of the AppClientConfigEntry table on the connection it is handed and returns
 * them as a list of key and value entries. The statement is closed before the list is returned.
 */
package config.client

import ru.mibetec.model.appconfig.client.local.AppClientConfigEntry
import androidx.sqlite.SQLiteConnection as DbConnection

/** Op 10 of appconfig.ConfigDbFunction: reads every stored client config entry. */
object AppClientConfigQuery : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return run {
            val connection = o as DbConnection
            val statement = connection.prepare("SELECT * FROM AppClientConfigEntry")
            try {
                // Columns are looked up by name once, before the row loop, so the reads don't
                // depend on the table's column order; a missing column throws.
                val keyIndex = androidx.room.util.getColumnIndexOrThrow(statement, "key")
                val valueIndex = androidx.room.util.getColumnIndexOrThrow(statement, "value")
                val list = ArrayList<AppClientConfigEntry>()
                while (statement.step()) {
                    val key = statement.getText(keyIndex)
                    val value = statement.getText(valueIndex)
                    list.add(AppClientConfigEntry(key, value))
                }
                // An empty table gives an empty list; the finally closes the statement whether all
                // rows were read or a step threw.
                list
            } finally {
                statement.close()
            }
        }
    }
}
