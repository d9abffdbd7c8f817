/*
 * Turns the repository's messages into ChatState for the chat screen. state recomputes the whole
 * row list whenever messagesFlow emits or the older-page flag changes. It reads the messages from
 * the repository itself rather than from the emitted value. loadOlderMessages runs one page load
 * at a time through MessageUseCases and clears the flag when the load ends, which recomputes
 * state. findAttachment joins a stored message's file with ChatLinkRouter's current link state.
 */
package io.jaldafen.android.presentation.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.jaldafen.android.data.repositories.ConversationRepository
import io.jaldafen.android.data.repositories.MessagesRepository
import io.jaldafen.android.domain.use_cases.conversations.messages.MessageUseCases
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import sdklog.SdkLogger
import kotlinx.coroutines.flow.stateIn
import status.MessageStatus

/**
 * The conversation screen's state: the messages that [MessagesRepository] keeps, as the rows [chatScreen] shows,
 * newest first, with a date divider above each day's first message; older pages load on request while the
 * repository holds a cursor to them.
 */
internal class ChatViewModel(
    private val repository: MessagesRepository = MessagesRepository.getInstance(),
) : ViewModel() {

    /**
     * True while a page of older messages loads. It blocks a second load from starting and feeds
     * isLoadingOlderMessages.
     */
    private val loadingOlder = MutableStateFlow(false)

    /**
     * combine waits for a value from every flow, so onStart emits an empty response first to let
     * it yield at once. The emitted values are ignored because content() reads the repository and
     * loadingOlder directly. Eagerly starts collecting when the view model is created, and
     * content() is the state until then.
     */
    val state: StateFlow<ChatState> = combine(repository.messagesFlow.onStart { emit(MessagesResponse()) }, loadingOlder) { _, _ ->
        content()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, content())

    /** Loads the conversation's next page of older messages into the repository. */
    fun loadOlderMessages() {
        // A load already under way turns further calls into no-ops, for example when the list's
        // end is composed twice.
        if (loadingOlder.value) return
        // The conversation id comes from the first stored message whose conversation field is not
        // empty. With no messages, or none naming a conversation, nothing loads.
        val conversationId = repository.getMessages().firstNotNullOfOrNull { it.conversation?.ifEmpty { null } } ?: return
        val conversation = ConversationRepository.getInstance().findById(conversationId) ?: return
        // Set before the launch, so a call made right after this one already sees the flag.
        loadingOlder.value = true
        viewModelScope.launch {
            try {
                MessageUseCases.loadOlderMessages(conversation)
            } catch (e: Exception) {
                // A failed page is logged and not rethrown. The flag still clears in finally, so
                // paging can be tried again.
                SdkLogger.error("Paging", e.toString(), e)
            } finally {
                loadingOlder.value = false
            }
        }
    }

    /** The message [originalMessageId] with its file [attachmentId], and where that file's link stands. */
    fun findAttachment(originalMessageId: String, attachmentId: String): QuotedMessageUi? {
        // Returns null when the message, or its file, is not in the repository.
        val message = repository.getMessages().firstOrNull { it.id == originalMessageId } ?: return null
        val file = message.attachments?.firstOrNull { it.id == attachmentId } ?: return null
        // The link state is a snapshot of ChatLinkRouter's flow value and does not update
        // afterwards. resolveLink also creates a Missing entry for a file it has not seen before.
        return QuotedMessageUi(
            originalId = originalMessageId,
            senderName = message.messageFrom?.name,
            snippet = message.body,
            title = file.filename,
            attachment = ChatLinkRouter.resolveLink(file.url.orEmpty(), attachmentId).value,
        )
    }

    /**
     * canLoadOlderMessages follows the repository's cursor: a null or empty cursor means there is
     * no older page.
     */
    private fun content(): ChatState = ChatState.Content(
        items = rows(repository.getMessages()),
        isLoadingOlderMessages = loadingOlder.value,
        canLoadOlderMessages = !repository.lastCursor.isNullOrEmpty(),
    )

    private fun rows(messages: List<MessageData>): List<RowState> {
        val rows = ArrayList<RowState>()
        var day: Int? = null
        // One Calendar in the default time zone is reused for every message.
        val calendar = Calendar.getInstance()
        // A message that is still being sent has no server time yet and stays last.
        for (message in messages.sortedBy { it.created?.toLongOrNull() ?: Long.MAX_VALUE }) {
            val row = row(message)
            // A row with no server time (timestamp 0) gets no divider and leaves the current day
            // unchanged.
            if (row.timestampMs > 0) {
                calendar.timeInMillis = row.timestampMs
                // Year times 1000 plus the day of the year gives one number per calendar day; for
                // example, day 45 of 2024 is 2024045. DAY_OF_YEAR never exceeds 366, so two days
                // never share a number.
                val messageDay = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
                if (messageDay != day) {
                    // The divider goes before the day's first message in oldest-first order. After
                    // the final reverse, it therefore sits above that message on screen.
                    rows.add(RowState.DateDivider(DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(row.timestampMs))))
                    day = messageDay
                }
            }
            rows.add(row)
        }
        // asReversed returns a reversed view of rows, turning oldest-first into the newest-first
        // order the reverse-layout list needs.
        return rows.asReversed()
    }

    /**
     * The id falls back to randomId for a message that has no server id, and to an empty string
     * when both are missing. created is read as seconds since the epoch and multiplied by 1000, so
     * a missing or unparsable value gives 0. The delivery status matches a MessageStatus name
     * regardless of case, and is null otherwise.
     */
    private fun row(message: MessageData): RowState.Message {
        val from = message.messageFrom
        return RowState.Message(
            id = message.id ?: message.randomId.orEmpty(),
            // The support team's replies ("a2u" direction or "reply_admin" type, as MessageUseCases marks them) come in; the rest went out.
            direction = if (message.direction == "a2u" || message.type == "reply_admin") {
                MessageDirection.INCOMING
            } else {
                MessageDirection.OUTGOING
            },
            sender = from?.let { Sender(it.name, null) },
            timestampMs = (message.created?.toLongOrNull() ?: 0L) * 1000,
            deliveryStatus = MessageStatus.entries.firstOrNull { it.name.equals(message.status, ignoreCase = true) },
            content = if (MessageUseCases.isRemoved(message)) {
                // A removed message shows only the removed marker; its text and attachments are
                // dropped.
                MessageContent.RemovedContent
            } else {
                MessageContent.TextContent(
                    MessageUseCases.getDisplayText(message).orEmpty(),
                    message.attachments.orEmpty().map(::attachment),
                )
            },
            isBot = from?.type == "bot",
            replyTo = message.repliedTo?.let {
                // A quoted message carries no file name, and its link is Missing.
                QuotedMessageUi(it.id, it.messageFrom?.name, it.body, null, LinkResolution.Missing)
            },
        )
    }

    /**
     * Picks the kind by the server's type first, then by MIME type prefix. For example, type null
     * with mimeType "audio/ogg" becomes a voice attachment. Images and voices keep only their URL,
     * so a voice's length defaults to 0. Anything that is neither becomes a file whose link starts
     * as Missing.
     */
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
