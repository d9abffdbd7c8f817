/*
 * Removes an expiring message once its delay has passed. After waiting, it checks that the message
 * is still listed in the expiration table. If so, it drops the message from the repository unless
 * it belongs to the currently open conversation, and always clears its expiration record. When the
 * fetched conversation has a single part and that part is this message, it also removes the
 * conversation from the shared list and publishes a copy.
 */
package io.jaldafen.android.data.repositories

import database.DatabaseProvider
import io.jaldafen.android.data.db.CarrotSdkDB
import io.jaldafen.android.domain.use_cases.conversations.getConversationById
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.messages.MessageData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun handleExpirationMessages(
    diff: Long,
    repository: MessagesRepository,
    message: MessageData,
) {
    // The delay is in milliseconds.
    delay(diff)
    val database: CarrotSdkDB = DatabaseProvider.getInstance().getDb()
    val expirationMessages = ArrayList<String>()
    for (mes in database.expirationMessageDao().getMessages()) {
        expirationMessages.add(
            mes.id
        )
    }
    // A message whose expiration record was cleared during the delay is left untouched.
    if (!expirationMessages.contains(message.id)) return
    // Shared storage instance, created lazily on first use.
    val storage = ConversationRepository.instance ?: synchronized(ConversationRepository::class.java) {
        ConversationRepository.instance ?: ConversationRepository().also { ConversationRepository.instance = it }
    }
    // Messages of the open conversation stay in the repository; only their expiration record is
    // removed.
    if (message.conversation != storage.currentConversationId
    ) repository.removeMessageById(
        message.id
    )
    repository.removeExpirationMessage(message.id)
    val conversation: DataConversation? =
        getConversationById(message.conversation)
    // For example, partsCount 1 with partLast.id equal to message.id drops the whole conversation.
    if (conversation != null) if (conversation.id != null) if (conversation.partsCount != null) if (conversation.partsCount == 1) if (conversation.partLast?.id == message.id) {
        val conversationsStorage = ConversationRepository.instance ?: synchronized(ConversationRepository::class.java) {
            ConversationRepository.instance ?: ConversationRepository().also { ConversationRepository.instance = it }
        }
        val id = conversation.id
        val conversations = conversationsStorage.conversations
        synchronized(conversations) {
            val found = conversations.firstOrNull { it.id != null && it.id == id }
            // When nothing matches, remove(null) returns false, so nothing is published; the copy
            // is taken while the lock is held.
            if (conversations.remove(found)) {
                conversationsStorage.updateConversations(ArrayList(conversationsStorage.conversations))
            }
        }
    }
}

/** [handleExpirationMessages] as the coroutine body the messages repository launches. */
internal class HandleExpirationMessagesCoroutine(
    private val diff: Long,
    private val repository: MessagesRepository,
    private val message: MessageData,
) {
    suspend fun invoke(scope: CoroutineScope) = handleExpirationMessages(diff, repository, message)
}
