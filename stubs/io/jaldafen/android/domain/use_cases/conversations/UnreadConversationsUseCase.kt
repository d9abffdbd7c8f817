// Stand-in for the chat SDK's unread-conversations use case (absent from the first
// commit): the block it builds reports each list of stored conversations that has unread parts,
// read from the SDK's ConversationRepository in the tree.
package io.jaldafen.android.domain.use_cases.conversations

import callbacks.ResponseCallback
import io.jaldafen.android.data.repositories.ConversationRepository
import kotlinx.coroutines.CoroutineScope

object UnreadConversationsUseCase {
    fun observe(callback: ResponseCallback<Any>, userId: String?): suspend CoroutineScope.() -> Unit = {
        ConversationRepository.getInstance().dataStore().collect { conversations ->
            callback.onResponse(conversations.filter { it.unreadPartsCount > 0 })
        }
    }
}
