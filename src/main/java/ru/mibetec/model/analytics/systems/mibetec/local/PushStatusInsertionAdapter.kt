/*
 * Binds a PushStatus to an insert that overwrites any existing row with the same id.
 */
package ru.mibetec.model.analytics.systems.mibetec.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class PushStatusInsertionAdapter : EntityInsertAdapter<PushStatus>() {
    override fun bind(statement: SQLiteStatement, entity: PushStatus) {
        // Parameters are 1-based; status is stored as the enum constant name, which matches how
        // the DAO reads it back with valueOf.
        statement.bindText(1, entity.id)

        val status = entity.status.name
        if (status == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, status)
        }
    }

    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `PushStatus` (`id`,`status`) VALUES (?,?)"
}
