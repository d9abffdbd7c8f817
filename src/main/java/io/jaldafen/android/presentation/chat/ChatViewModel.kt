package io.jaldafen.android.presentation.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.jaldafen.android.data.repositories.MessagesRepository
import io.jaldafen.android.lib.network.responses.messages.MessageData
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import status.MessageStatus

/**
 * The conversation screen's state: the messages that [MessagesRepository] keeps, as the rows [chatScreen] shows,
 * newest first, with a date divider above each day's first message.
 */
internal class ChatViewModel(
    private val repository: MessagesRepository = MessagesRepository.getInstance(),
) : ViewModel() {

    val state: StateFlow<ChatState> = repository.messagesFlow
        .map { content() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, content())

    /** The message [originalMessageId] with its file [attachmentId], and where that file's link stands. */
    fun findAttachment(originalMessageId: String, attachmentId: String): QuotedMessageUi? {
        val message = repository.getMessages().firstOrNull { it.id == originalMessageId } ?: return null
        val file = message.attachments?.firstOrNull { it.id == attachmentId } ?: return null
        return QuotedMessageUi(
            originalId = originalMessageId,
            senderName = message.messageFrom?.name,
            snippet = message.body,
            title = file.filename,
            attachment = ChatLinkRouter.resolveLink(file.url.orEmpty(), attachmentId).value,
        )
    }

    private fun content(): ChatState = ChatState.Content(items = rows(repository.getMessages()))

    private fun rows(messages: List<MessageData>): List<RowState> {
        val rows = ArrayList<RowState>()
        var day: Int? = null
        val calendar = Calendar.getInstance()
        // A message that is still being sent has no server time yet and stays last.
        for (message in messages.sortedBy { it.created?.toLongOrNull() ?: Long.MAX_VALUE }) {
            val row = row(message)
            if (row.timestampMs > 0) {
                calendar.timeInMillis = row.timestampMs
                val messageDay = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
                if (messageDay != day) {
                    rows.add(RowState.DateDivider(DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(row.timestampMs))))
                    day = messageDay
                }
            }
            rows.add(row)
        }
        return rows.asReversed()
    }

    private fun row(message: MessageData): RowState.Message {
        val from = message.messageFrom
        return RowState.Message(
            id = message.id ?: message.randomId.orEmpty(),
            // Replies of the support team come as "a2u" (admin to user); the user's own messages as "u2a".
            direction = if (message.direction == "a2u" || message.type == "reply_admin") {
                MessageDirection.INCOMING
            } else {
                MessageDirection.OUTGOING
            },
            sender = from?.let { Sender(it.name, null) },
            timestampMs = (message.created?.toLongOrNull() ?: 0L) * 1000,
            deliveryStatus = MessageStatus.entries.firstOrNull { it.name.equals(message.status, ignoreCase = true) },
            content = if (message.removed.isNullOrEmpty()) {
                MessageContent.TextContent(message.body.orEmpty(), message.attachments.orEmpty().map(::attachment))
            } else {
                MessageContent.RemovedContent
            },
            isBot = from?.type == "bot",
            replyTo = message.repliedTo?.let {
                QuotedMessageUi(it.id, it.messageFrom?.name, it.body, null, LinkResolution.Missing)
            },
        )
    }

    private fun attachment(file: io.jaldafen.android.lib.network.responses.messages.Attachment): Attachment {
        val mimeType = file.mimeType.orEmpty()
        val url = file.url.orEmpty()
        return when {
            file.type == "image" || mimeType.startsWith("image") -> Attachment.ImageAttachment(url)
            file.type == "voice" || mimeType.startsWith("audio") -> Attachment.VoiceAttachment(url)
            else -> Attachment.FileAttachment(
                file.id.orEmpty(), file.filename.orEmpty(), mimeType, file.size, url, LinkResolution.Missing,
            )
        }
    }
}
