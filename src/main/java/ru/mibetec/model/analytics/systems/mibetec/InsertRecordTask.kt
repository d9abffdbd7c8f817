package ru.mibetec.model.analytics.systems.mibetec

import androidx.sqlite.SQLiteConnection as Connection
import app.actions.EntityInsertBinder
import daltatra.DaltaTraDaoImpl

/** Write step on a connection, chosen by [kind]: 3 stores the volume discount [record], replacing the old one. */
class InsertRecordTask(val kind: Int, val dao: DaltaTraDaoImpl, val record: Any) : (Connection) -> Unit {

    override fun invoke(connection: Connection) {
        EntityInsertBinder(dao, 20).insert(connection, record)
    }
}
