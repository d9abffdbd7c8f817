package config.client

import androidx.sqlite.SQLiteConnection as DbConnection

/** Op 11 of appconfig.ConfigDbFunction: removes every stored client config entry. */
object AppClientConfigClear : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        // Has no WHERE clause, so every entry is removed. One step runs the statement.
        val statement = (o as DbConnection).prepare("DELETE FROM AppClientConfigEntry")
        try {
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }
}
