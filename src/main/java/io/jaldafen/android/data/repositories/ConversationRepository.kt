package io.jaldafen.android.data.repositories

import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Keeps the user's loaded conversations and emits the list after every change, and each changed
 * conversation on its own.
 */
class ConversationRepository {

    val conversations = ArrayList<DataConversation>()

    /** Cursor of the next page of conversations; blank when there is none. */
    @Volatile
    var afterCursor: String? = null

    private val conversationsStream =
        MutableSharedFlow<ArrayList<DataConversation>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val updatesStream =
        MutableSharedFlow<DataConversation>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val conversationUpdates: Flow<DataConversation> = updatesStream.asSharedFlow()

    fun dataStore(): Flow<ArrayList<DataConversation>> = conversationsStream.asSharedFlow()

    fun getConversationsFlow(): Flow<List<DataConversation>> = conversationsStream.asSharedFlow()

    fun allConversations(): ArrayList<DataConversation> = synchronized(conversations) { ArrayList(conversations) }

    fun findById(conversationId: String?): DataConversation? =
        synchronized(conversations) { conversations.firstOrNull { it.id == conversationId } }

    fun saveConversation(conversationId: String?, conversation: DataConversation) =
        updateConversation(conversationId, conversation)

    fun updateConversations(list: ArrayList<DataConversation>) {
        conversationsStream.tryEmit(list)
    }

    fun setConversations(list: List<DataConversation>) {
        synchronized(conversations) {
            conversations.clear()
            conversations.addAll(list)
        }
        updateConversations(allConversations())
    }

    fun addConversation(conversation: DataConversation) = updateConversation(conversation.id, conversation)

    /** Replaces the stored conversation with this id, or adds it when there is none. */
    fun updateConversation(conversationId: String?, conversation: DataConversation) {
        synchronized(conversations) {
            val index = if (conversationId == null) -1 else conversations.indexOfFirst { it.id == conversationId }
            if (index >= 0) conversations[index] = conversation else conversations.add(conversation)
        }
        updatesStream.tryEmit(conversation)
        updateConversations(allConversations())
    }

    /** Emits the stored conversation again after it was changed in place. */
    fun update(conversationId: String) {
        findById(conversationId)?.let { updateConversation(conversationId, it) }
    }

    fun remove(conversationId: String) {
        synchronized(conversations) { conversations.removeAll { it.id == conversationId } }
        updateConversations(allConversations())
    }

    fun markAsRead(conversationId: String) {
        findById(conversationId)?.let {
            it.unreadPartsCount = 0
            update(conversationId)
        }
    }

    /** The conversation the user has open; its messages are not dropped when they expire. */
    @Volatile
    var currentConversationId: String? = null

    fun openConversation(conversationId: String) {
        currentConversationId = conversationId
    }

    companion object {
        @Volatile
        @JvmField
        var instance: ConversationRepository? = null

        @JvmStatic
        fun getInstance(): ConversationRepository =
            instance ?: synchronized(ConversationRepository::class.java) {
                instance ?: ConversationRepository().also { instance = it }
            }
    }
}
