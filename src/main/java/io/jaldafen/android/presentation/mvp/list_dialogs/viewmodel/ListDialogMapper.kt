package io.jaldafen.android.presentation.mvp.list_dialogs.viewmodel

import attachment.AttachmentType
import io.jaldafen.android.lib.network.responses.messages.MessageData

/** The preview of a conversation's last message in the lists: its text, or a label for its attachment. */
object ListDialogMapper {

    /** The localized labels that stand for a message without text. */
    data class Labels(
        val textImage: String,
        val textDocument: String,
        val textAudioNoMatch: String,
        val textAudio: String,
        val textVideo: String,
        val textCustomAttachment: String,
        val textAttachment: String,
        val textGeolocation: String,
        val textActivity: String,
        val textSticker: String,
    )

    /** The preview text and the icon before it; a message with text shows its text, else its first attachment's kind. */
    fun map(message: MessageData?, labels: Labels): Pair<String, AttachmentType> {
        val body = message?.body.orEmpty()
        if (body.isNotBlank()) return body to AttachmentType.NONE
        val attachment = message?.attachments?.firstOrNull() ?: return "" to AttachmentType.NONE
        val mimeType = attachment.mimeType.orEmpty()
        return when {
            mimeType.startsWith("image/") -> labels.textImage to AttachmentType.IMAGE
            attachment.type == "voice" || mimeType.startsWith("audio/") -> labels.textAudio to AttachmentType.FILE
            mimeType.startsWith("video/") -> labels.textVideo to AttachmentType.FILE
            mimeType.startsWith("application/") || mimeType.startsWith("text/") -> labels.textDocument to AttachmentType.FILE
            else -> labels.textAttachment to AttachmentType.FILE
        }
    }
}
