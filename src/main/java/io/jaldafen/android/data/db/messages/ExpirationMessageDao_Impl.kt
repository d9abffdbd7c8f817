/*
 * Runs each call blocking on a database connection: getMessages reads without a transaction, while
 * addOrUpdate and remove write inside one.
 */
package io.jaldafen.android.data.db.messages

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import ad.QueryFunction
import app.actions.EntityInsertBinder
import app.db.query2.ExpirationMessagesQuery

/** [ExpirationMessageDao] on the chat SDK's Room database, through the first commit's query and insert kinds. */
class ExpirationMessageDao_Impl(private val db: RoomDatabase) : ExpirationMessageDao {
    /**
     * Built once with this DAO and reused for every insert.
     */
    private val insertAdapter = EntityInsertBinder(this, 24)

    override fun getMessages(): List<ExpirationMessage> =
        performBlocking(db, true, false) { ExpirationMessagesQuery(it) }

    override fun addOrUpdate(message: ExpirationMessage) {
        performBlocking(db, false, true) { insertAdapter.insert(it, message) }
    }

    override fun remove(id: String) {
        performBlocking(db, false, true) { QueryFunction(id, 19).invoke(it) }
    }
}
