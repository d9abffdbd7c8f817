package io.jaldafen.android.presentation.chat.input

import io.jaldafen.android.presentation.chat.ChatFieldType

/** What the chat's input panel shows; sendEnabled is worked out from the rest by the view model. */
internal data class ChatInputState(
    val text: String = "",
    val hint: String? = null,
    val inputEnabled: Boolean = true,
    val inputType: ChatFieldType = ChatFieldType.TEXT,
    val maxLength: Int? = null,
    val panelVisible: Boolean = true,
    val sendAvailable: Boolean = true,
    val sendEnabled: Boolean = false,
    val attachVisible: Boolean = false,
    val voiceVisible: Boolean = false,
    val recordingEnabled: Boolean = false,
    val recording: RecordingState = RecordingState.Idle,
    val lines: AgreementState.AgreementLines? = null,
    val replyTo: ChatReply? = null,
    val draft: ChatDraft? = null,
    val attachments: List<AttachmentItem> = emptyList(),
)

/** The voice message being recorded, or recorded and ready to play and send. */
internal sealed class RecordingState {

    object Idle : RecordingState()

    data class Recording(val elapsedSec: Int = 0, val waveform: List<Float> = emptyList()) : RecordingState()

    data class Playback(
        val filePath: String,
        val durationSec: Int,
        val waveform: List<Float>,
        val progress: Float = 0f,
        val isPlaying: Boolean = false,
    ) : RecordingState()
}

/** The country flag and dialling code that a phone field starts with. */
internal data class ChatDraft(val flag: String, val code: String)

/** The message that the one being typed answers. */
internal data class ChatReply(val messageId: String, val author: String?, val text: String?)
