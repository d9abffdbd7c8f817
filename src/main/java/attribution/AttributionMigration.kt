/*
 * Room schema migration whose migrate body is chosen by step, not by the version pair, so whoever
 * builds it must pair each step with the right start and end versions. Step 0 hands off to
 * AttributionDatabase.runMigration1To2, steps 1 and 2 add nullable columns to FailSendingMessage,
 * and the fallback branch clears and renames the monitoring table.
 */
package attribution

import app.attribution.RxCallbackDispatcher
import androidx.room.migration.Migration as SchemaMigration
import androidx.sqlite.db.SupportSQLiteDatabase as SqliteDatabase
import ru.mibetec.model.attribution.local.AttributionDatabase

/**
 * Миграция схемы; выполняемые запросы выбираются по [step].
 */
internal class AttributionMigration(startVersion: Int, endVersion: Int, private val step: Int) :
    SchemaMigration(startVersion, endVersion) {

    /**
     * This form always builds the version 1 to 2 migration that delegates to runMigration1To2.
     */
    constructor(dispatcher: RxCallbackDispatcher) : this(1, 2, step = 0)

    override fun migrate(database: SqliteDatabase) {
        // Step is never checked against startVersion or endVersion; any value other than 0, 1 or
        // 2, negatives included, reaches the else branch.
        when (step) {
            0 -> AttributionDatabase.runMigration1To2(database)
            // ADD COLUMN without a default leaves these five attachment columns NULL in rows that
            // already exist.
            1 -> {
                database.execSQL("ALTER TABLE FailSendingMessage ADD COLUMN attachType TEXT")
                database.execSQL("ALTER TABLE FailSendingMessage ADD COLUMN attachMimeType TEXT")
                database.execSQL("ALTER TABLE FailSendingMessage ADD COLUMN attachFilename TEXT")
                database.execSQL("ALTER TABLE FailSendingMessage ADD COLUMN attachSize INTEGER")
                database.execSQL("ALTER TABLE FailSendingMessage ADD COLUMN attachmentsCached TEXT")
            }

            // SQLite rejects adding a column that already exists, so each of these steps can run
            // only once per database.
            2 -> {
                database.execSQL("ALTER TABLE FailSendingMessage ADD COLUMN repliedToId TEXT")
                database.execSQL("ALTER TABLE FailSendingMessage ADD COLUMN repliedToType TEXT")
                database.execSQL("ALTER TABLE FailSendingMessage ADD COLUMN repliedToBody TEXT")
                database.execSQL("ALTER TABLE FailSendingMessage ADD COLUMN repliedToSenderName TEXT")
                database.execSQL("ALTER TABLE FailSendingMessage ADD COLUMN repliedToRemoved INTEGER")
            }

            else -> {
                // старые метрики удаляются, а не переносятся
                database.execSQL("""DELETE FROM monitoring""")
                // переименовываем таблицу метрик в mb_monitoring
                database.execSQL("""ALTER TABLE monitoring RENAME TO mb_monitoring""")
            }
        }
    }
}
