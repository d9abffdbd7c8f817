package io.jaldafen.android.presentation.chat

import io.jaldafen.android.domain.use_cases.agreements.AgreementKind

/** User action dispatched from the chat view. */
public sealed class ChatEvent {
    /**
     * A single shared instance, so every Retry dispatched compares equal to every other.
     */
    public data object Retry : ChatEvent()

    public data class VoteSelected(val messageId: String, val score: Int) : ChatEvent()

    /**
     * Carries the [score] with the [comment], so one event holds the whole vote.
     */
    public data class CommentVoteSent(val messageId: String, val score: Int, val comment: String) :
        ChatEvent()

    /**
     * [attachmentId] identifies the file within the message [messageId].
     */
    public data class FileTapped(val messageId: String, val attachmentId: String) : ChatEvent()

    public data class ConsentToggled(val messageId: String, val kind: AgreementKind) : ChatEvent()

    public data class LinkTapped(val url: String) : ChatEvent()

    public data class BotOptionSelected(val messageId: String, val option: BotOption) : ChatEvent()

    /**
     * [value] is the raw text entered; [inputType] is the type of the field it came from.
     */
    public data class ContactFormSubmitted(
        val messageId: String,
        val value: String,
        val inputType: ChatFieldType,
    ) : ChatEvent()

    public data class MessageTapped(val messageId: String) : ChatEvent()

    /** A reply was requested for the message with [messageId]. */
    public data class ReplyRequested(val messageId: String) : ChatEvent()

    /** The view scrolled to the message with [messageId]. */
    public data class ScrolledToMessage(val messageId: String) : ChatEvent()

    /** A quote was tapped; [originalId] is the id of the quoted message. */
    public data class QuoteTapped(val originalId: String) : ChatEvent()

    /** An image was tapped; [initialIndex] is its position in [urls]. */
    public data class ImageTapped(val urls: List<String>, val initialIndex: Int) : ChatEvent()

    /** Requests the next page of older messages. */
    public data object LoadOlderMessages : ChatEvent()

    /** Requests the messages missing in a gap of the message list. */
    public data class LoadGapMessages(val fromTail: Boolean) : ChatEvent()
}
