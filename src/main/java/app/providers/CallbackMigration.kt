/*
 * Adapts a lambda into a Room migration: migrate hands the database straight to migrationAction
 * for the version range passed to the base class.
 */
package app.providers

import androidx.room.migration.Migration as DatabaseMigration
import androidx.sqlite.db.SupportSQLiteDatabase as SqliteDatabase

class CallbackMigration(
    startVersion: Int,
    endVersion: Int,
    @JvmField val migrationAction: (SqliteDatabase) -> Unit,
    @JvmField val variant: Int,
) : DatabaseMigration(startVersion, endVersion) {
    /**
     * Defaults variant to 0.
     */
    constructor(startVersion: Int, endVersion: Int, migrationAction: (SqliteDatabase) -> Unit) :
        this(startVersion, endVersion, migrationAction, 0)

    override fun migrate(db: SqliteDatabase) {
        // Both branches call migrationAction, so variant does not change what migrate runs.
        when (variant) {
            0 -> migrationAction(db)
            else -> migrationAction(db)
        }
    }
}
