package io.jaldafen.android.data.db.messages

import ad.QueryFunction
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/** [FailSendingMessageDao] on the chat SDK's Room database, through the first commit's query kind. */
class FailSendingMessageDao_Impl(private val db: RoomDatabase) : FailSendingMessageDao {
    /** Messages of the conversation that are not being sent right now. */
    @Suppress("UNCHECKED_CAST")
    override fun getAllByConversationId(conversationId: String): List<FailSendingMessage> =
        performBlocking(db, true, false) { QueryFunction(conversationId, 20).invoke(it) as List<FailSendingMessage> }
}
