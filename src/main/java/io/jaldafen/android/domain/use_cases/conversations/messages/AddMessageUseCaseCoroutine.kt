package io.jaldafen.android.domain.use_cases.conversations.messages

import io.jaldafen.android.data.repositories.ConversationRepository
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.messages.MessageData
import kotlinx.coroutines.CoroutineScope

/**
 * Applies a message that arrived to its conversation ([conversation], or the stored one of the
 * message's conversation id); a conversation that is not known is left alone.
 */
internal class AddMessageUseCaseCoroutine(
    private val message: MessageData,
    private val conversation: DataConversation?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = conversation ?: ConversationRepository.getInstance().findById(message.conversation) ?: return
        MessageUseCases.applyMessageToConversation(message.conversation, message, target)
    }
}
