/*
 * Runs each DAO call synchronously on the caller's thread through Room's performBlocking. The
 * message lookup uses a read-only connection outside a transaction. The insert and the delete use
 * a writable connection inside a transaction.
 */
package botactions

import ad.QueryFunction
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.actions.EntityInsertBinder
import io.jaldafen.android.data.db.messages.BotActionsEntity

/** [BotActionsDao] on the chat SDK's Room database, through the first commit's query and insert kinds. */
class BotActionsDao_Impl(private val db: RoomDatabase) : BotActionsDao {
    private val insertAdapter = EntityInsertBinder(this, 22)

    override fun getSync(messageId: String): BotActionsEntity? =
        performBlocking(db, true, false) { QueryFunction(messageId, 17).invoke(it) as BotActionsEntity? }

    override fun addActions(entity: BotActionsEntity) {
        performBlocking(db, false, true) { insertAdapter.insert(it, entity) }
    }

    /**
     * Removes every row of the table; use closes the statement even when step throws.
     */
    override fun deleteAllActions() {
        performBlocking(db, false, true) { connection ->
            connection.prepare("DELETE FROM bot_actions").use { it.step() }
        }
    }
}
