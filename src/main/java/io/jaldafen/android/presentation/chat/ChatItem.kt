package io.jaldafen.android.presentation.chat

/** A row of the chat screen that is more than a plain message. */
sealed class ChatItem {

    /** A request to rate the conversation, shown as a card. */
    data class VoteCard(val messageId: String, val questionText: String, val voteState: RatingState) : ChatItem()
}
