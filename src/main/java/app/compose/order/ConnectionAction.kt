/*
 * Applies a stored list to a database connection through one of the owner DAO's binders: case 0
 * uses __insertAdapter, every other case __deleteAdapter.
 */
package app.compose.order

import androidx.sqlite.SQLiteConnection as Connection

class ConnectionAction(
    @JvmField val owner: ZenreRixDao_Impl,
    @JvmField val list: ArrayList<Any?>,
    @JvmField val caseId: Int,
) : Function1<Connection, Unit> {

    override fun invoke(connection: Connection) {
        when (caseId) {
            0 -> owner.__insertAdapter.insert(connection, list)
            else -> owner.__deleteAdapter.insert(connection, list)
        }

    }

}
