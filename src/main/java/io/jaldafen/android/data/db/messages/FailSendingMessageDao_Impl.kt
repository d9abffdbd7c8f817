package io.jaldafen.android.data.db.messages

import ad.QueryFunction
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.actions.EntityInsertBinder

/** [FailSendingMessageDao] on the chat SDK's Room database, through the first commit's query and insert kinds. */
class FailSendingMessageDao_Impl(private val db: RoomDatabase) : FailSendingMessageDao {
    private val insertAdapter = EntityInsertBinder(this, 25)

    /** Messages of the conversation that are not being sent right now. */
    @Suppress("UNCHECKED_CAST")
    override fun getAllByConversationId(conversationId: String): List<FailSendingMessage> =
        performBlocking(db, true, false) { QueryFunction(conversationId, 20).invoke(it) as List<FailSendingMessage> }

    override fun addOrUpdate(message: FailSendingMessage) {
        performBlocking(db, false, true) { insertAdapter.insert(it, message) }
    }
}
