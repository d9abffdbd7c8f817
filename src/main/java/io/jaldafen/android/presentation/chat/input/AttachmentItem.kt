package io.jaldafen.android.presentation.chat.input

/** Where the upload of a picked file stands. */
enum class UploadState { UPLOADING, UPLOADED, FAILED }

/** A file picked for the next message, known by the id the client gave it. */
data class AttachmentItem(val clientId: String, val fileName: String, val uploadState: UploadState) {

    fun withUploadState(uploadState: UploadState) = copy(uploadState = uploadState)
}
