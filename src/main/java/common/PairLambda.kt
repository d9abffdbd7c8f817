package common

import androidx.sqlite.SQLiteConnection
import app.compose.cache.ZenreRixFunction
import ru.mibetec.model.compose_order.local.ZenreRixOrigin

/**
 * Function object whose [kind] selects what it does with the two values it holds:
 * 7 reads the stored order form of an origin alone ([second]; [first] is the form DAO).
 */
class PairLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (kind) {
        7 -> {
            val origin = second as ZenreRixOrigin
            val statement = (input as SQLiteConnection).prepare("SELECT * FROM ZenreRixFormRecord WHERE origin = ?")
            try {
                statement.bindText(1, origin.toString())
                ZenreRixFunction.readRecord(statement)
            } finally {
                statement.close()
            }
        }
        else -> null
    }
}
