package io.jaldafen.android.domain.use_cases.conversations.messages

import com.google.gson.Gson
import io.jaldafen.android.lib.network.responses.messages.Attachment
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.lib.network.responses.messages.RepliedTo
import org.json.JSONObject
import status.MessageStatus

/**
 * Builds a message of the user's that carries one attachment, as [CreateMessageCoroutine] builds a
 * text one, with the raw JSON that [MessageUseCases.sendMessage] updates with the server id.
 */
internal fun CreateMessageAttachmentCoroutine(
    conversationId: String,
    attachment: Attachment,
    isReply: Boolean,
    status: MessageStatus,
    repliedTo: RepliedTo?,
): MessageData {
    val data = CreateMessageCoroutine(conversationId, "", isReply, status, repliedTo).run()
    data.setAttachments(arrayListOf(attachment))
    data.setSourceJsonData(JSONObject(Gson().toJson(data)))
    return data
}
