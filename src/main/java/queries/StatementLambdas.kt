package queries

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection as Connection
import ru.mibetec.model.volume_discount.storage.DaltaTraStateRecord

/**
 * Queries on the stored volume discount, chosen by [kind]: 5 reads the stored record (null when
 * there is none), 6 deletes it.
 */
class StatementLambdas(val kind: Int) : (Connection) -> Any? {

    override fun invoke(connection: Connection): Any? {
        val statement = connection.prepare(
            if (kind == 5) "SELECT * FROM DaltaTraStateRecord LIMIT 1" else "DELETE FROM DaltaTraStateRecord"
        )
        try {
            if (kind != 5) {
                statement.step()
                return Unit
            }
            if (!statement.step()) return null
            return DaltaTraStateRecord(
                statement.getLong(getColumnIndexOrThrow(statement, "id")),
                statement.getText(getColumnIndexOrThrow(statement, "daltaTraStateJson")),
            )
        } finally {
            statement.close()
        }
    }
}
