package io.jaldafen.android.domain.use_cases.conversations.messages

import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.lib.network.responses.messages.RepliedTo
import java.util.Locale
import java.util.UUID
import status.MessageStatus

/** Builds a message of the user's, not yet stored; [first] marks the message that opens a conversation. */
internal class CreateMessageCoroutine(
    private val conversationId: String,
    private val body: String,
    private val first: Boolean,
    private val status: MessageStatus,
    private val repliedTo: RepliedTo?,
) {
    fun run(): MessageData {
        val data = MessageData()
        // A local id until the server's replaces it, so that unsent messages stay apart and a failed one can be kept.
        data.setId(UUID.randomUUID().toString())
        data.setConversation(conversationId)
        data.setBody(body)
        data.setFirst(first)
        data.setStatus(status.name.lowercase(Locale.ROOT))
        data.setRepliedTo(repliedTo)
        return data
    }
}
