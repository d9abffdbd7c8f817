/*
 * Models chat attachments as a closed set of image, voice and file variants, so a `when` over
 * Attachment can cover every case without an else branch.
 */
package io.jaldafen.android.presentation.chat

sealed class Attachment {
    data class ImageAttachment(
        val url: String,
        val thumbnailUrl: String? = null,
        val fallbackUrl: String? = null
    ) : Attachment()

    data class VoiceAttachment(
        val url: String,
        val durationSeconds: Int = 0
    ) : Attachment()

    data class FileAttachment(
        val id: String,
        val name: String,
        val mimeType: String,
        val size: Long,
        val url: String,
        val downloadState: LinkResolution
    ) : Attachment()
}
