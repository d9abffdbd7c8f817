/*
 * Models each kind of row a chat list can show as one subtype of a sealed class, so a `when` over
 * RowState can be checked as exhaustive; data classes give value equality.
 */
package io.jaldafen.android.presentation.chat

import status.MessageStatus

internal sealed class RowState {

    /**
     * Only the last three fields have defaults, so callers must always pass sender and
     * deliveryStatus, even when they are null.
     */
    data class Message(
        val id: String,
        val direction: MessageDirection,
        val sender: Sender?,
        val timestampMs: Long,
        val deliveryStatus: MessageStatus?,
        val content: MessageContent,
        val isBot: Boolean = false,
        val replyTo: QuotedMessageUi? = null,
        val isQuotable: Boolean = false,
    ) : RowState()

    data class DateDivider(
        val dateLabel: String,
    ) : RowState()

    /**
     * Nothing here links isAnswered to selectedOptionId, so either can be set without the other.
     */
    data class BotOptionsGroup(
        val messageId: String,
        val options: List<BotOption>,
        val isAnswered: Boolean,
        val selectedOptionId: String? = null,
    ) : RowState()

    data class VoteCard(
        val messageId: String,
        val voteState: RatingState,
        val questionText: String,
    ) : RowState()

    data class TypingIndicator(
        val name: String?,
        val avatarUrl: String?,
    ) : RowState()

    data class HistoryGapMarker(
        val lowerBoundId: Long,
        val upperBoundId: Long,
    ) : RowState()
}
