package io.jaldafen.android.presentation.chat

/**
 * A message as another row names it: the message a reply quotes, or the message a tapped file belongs to, with
 * its sender, its text, the file's name and how that file's link stands.
 */
internal data class QuotedMessageUi(
    val originalId: String,
    val senderName: String?,
    val snippet: String?,
    val title: String?,
    val attachment: LinkResolution,
)
