package io.jaldafen.android.presentation.chat

/** Rules of the chat input. */
internal object ChatPolicy {

    /** Text can be sent when replies are allowed and it is not blank and not longer than maxLength. */
    fun canSend(text: String, maxLength: Int?, replyAllowed: Boolean): Boolean =
        replyAllowed && text.isNotBlank() && (maxLength == null || text.length <= maxLength)
}
