package app.providers

import app.db.migration.DatabaseMigration
import app.db.query.SqliteDatabase

/**
 * A migration between the two versions that delegates its work to migrationAction.
 */
class CallbackMigration(
    startVersion: Int,
    endVersion: Int,
    @JvmField val migrationAction: (SqliteDatabase) -> Unit,
    @JvmField val variant: Int,
) : DatabaseMigration(startVersion, endVersion) {

    /**
     * Both variants run the same action, so variant does not change behaviour.
     */
    override fun migrate(db: SqliteDatabase) {
        when (variant) {
            0 -> migrationAction(db)
            else -> migrationAction(db)
        }
    }
}
