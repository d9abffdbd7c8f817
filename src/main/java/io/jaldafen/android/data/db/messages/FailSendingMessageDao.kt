package io.jaldafen.android.data.db.messages

/** Room DAO of the `FailSendingMessage` table: chat messages whose sending failed. */
interface FailSendingMessageDao {
    fun getAllByConversationId(conversationId: String): List<FailSendingMessage>

    fun addOrUpdate(message: FailSendingMessage)
}
