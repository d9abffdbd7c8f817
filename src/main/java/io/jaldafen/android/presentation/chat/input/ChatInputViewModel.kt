/*
 * Holds the chat input's UI state in one StateFlow and updates it through small setters that copy
 * a single field into the immutable state. Setters that change the text, max length, send
 * availability, recording mode, agreement lines, reply permission or attachments then call
 * refreshSendState, which derives sendEnabled from the newest state. The draft flag, code and
 * enabled switch, and the reply permission, live in private fields outside the state; publishDraft
 * mirrors the draft into the state. Recording moves between the Idle, Recording and Playback
 * variants, and an update meant for one variant is dropped while another is current.
 */
package io.jaldafen.android.presentation.chat.input

import androidx.lifecycle.ViewModel
import io.jaldafen.android.presentation.chat.ChatFieldType
import io.jaldafen.android.presentation.chat.ChatPolicy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class ChatInputViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(ChatInputState())
    val uiState: StateFlow<ChatInputState> = _uiState.asStateFlow()

    /**
     * The draft parts are kept here so that disabling the draft keeps the flag and code, and
     * enabling it again publishes them unchanged.
     */
    private var draftFlag: String = ""
    private var draftCode: String = ""
    private var draftEnabled: Boolean = false
    /**
     * This value is not part of the published state, so the UI never sees it; only
     * refreshSendState reads it, passing it to ChatPolicy.canSend.
     */
    private var replyAllowed: Boolean = false

    fun setText(text: String) {
        _uiState.update { s -> s.copy(text = text) }
        refreshSendState()
    }

    fun setHint(hint: String?) {
        _uiState.update { s -> s.copy(hint = hint) }
    }

    fun setInputEnabled(enabled: Boolean) {
        _uiState.update { s -> s.copy(inputEnabled = enabled) }
    }

    fun setInputType(type: ChatFieldType) {
        _uiState.update { s -> s.copy(inputType = type) }
    }

    fun setMaxLength(maxLength: Int?) {
        _uiState.update { s -> s.copy(maxLength = maxLength) }
        refreshSendState()
    }

    fun setPanelVisible(visible: Boolean) {
        _uiState.update { s -> s.copy(panelVisible = visible) }
    }

    fun setSendAvailable(available: Boolean) {
        // Turning send availability off also sets recording back to Idle, which drops any
        // recording or playback in progress.
        _uiState.update { s ->
            if (available) s.copy(sendAvailable = true)
            else s.copy(sendAvailable = false, recording = RecordingState.Idle)
        }
        refreshSendState()
    }

    fun setAttachVisible(visible: Boolean) {
        _uiState.update { s -> s.copy(attachVisible = visible) }
    }

    fun setVoiceVisible(visible: Boolean) {
        _uiState.update { s -> s.copy(voiceVisible = visible) }
    }

    fun setRecordingEnabled(enabled: Boolean) {
        // Enabling recording always resets the recording state to Idle, while disabling it leaves
        // the current recording state as it is.
        _uiState.update { s ->
            if (enabled) s.copy(recordingEnabled = true, recording = RecordingState.Idle)
            else s.copy(recordingEnabled = false)
        }
        refreshSendState()
    }

    fun setLines(lines: AgreementState.AgreementLines?) {
        _uiState.update { s -> s.copy(lines = lines) }
        refreshSendState()
    }

    fun setReplyTo(replyTo: ChatReply) {
        _uiState.update { s -> s.copy(replyTo = replyTo) }
    }

    fun setReplyAllowed(allowed: Boolean) {
        replyAllowed = allowed
        refreshSendState()
    }

    /** Publishes the flag/code draft into the state. */
    fun enableDraft() {
        draftEnabled = true
        publishDraft()
    }

    fun disableDraft() {
        draftEnabled = false
        publishDraft()
    }

    fun setDraftFlag(flag: String) {
        draftFlag = flag
        publishDraft()
    }

    fun setDraftCode(code: String) {
        draftCode = code
        publishDraft()
    }

    private fun publishDraft() {
        // The draft is null while it is disabled, whatever flag and code are stored, so setting
        // either of them while disabled publishes nothing new.
        _uiState.update { s ->
            s.copy(draft = if (draftEnabled) ChatDraft(draftFlag, draftCode) else null)
        }
    }

    fun setRecordingError() {
        _uiState.update { s -> s.copy(recording = RecordingState.Idle) }
    }

    fun startRecording() {
        // Each call starts a new Recording with its default fields, which replaces any earlier
        // waveform or elapsed time.
        _uiState.update { s -> s.copy(recording = RecordingState.Recording()) }
    }

    fun addWaveformSample(amplitude: Float) {
        _uiState.update { s ->
            val state = s.recording
            if (state is RecordingState.Recording) {
                // The waveform keeps only the newest 64 samples. With 64 already stored, adding a
                // 65th drops the oldest one.
                s.copy(recording = state.copy(waveform = (state.waveform + amplitude).takeLast(64)))
            } else s
        }
    }

    fun updateRecordingTime(elapsedSec: Int) {
        _uiState.update { s ->
            val state = s.recording
            if (state is RecordingState.Recording) {
                s.copy(recording = state.copy(elapsedSec = elapsedSec))
            } else s
        }
    }

    /**
     * This replaces the recording state with Playback whatever state is current. It does not
     * require a finished Recording first.
     */
    fun setVoiceMessage(filePath: String, durationSec: Int, waveform: List<Float>) {
        _uiState.update { s ->
            s.copy(recording = RecordingState.Playback(filePath, durationSec, waveform))
        }
    }

    fun addAttachment(attachment: AttachmentItem) {
        _uiState.update { s -> s.copy(attachments = s.attachments + attachment) }
        refreshSendState()
    }

    fun updateAttachmentState(clientId: String, uploadState: UploadState) {
        _uiState.update { s ->
            s.copy(
                attachments = s.attachments.map {
                    // Every attachment with this clientId is updated. An unknown id leaves the
                    // list unchanged, but the send state is still recomputed.
                    if (it.clientId == clientId) it.withUploadState(uploadState) else it
                },
            )
        }
        refreshSendState()
    }

    fun removeAttachment(clientId: String) {
        // This removes every attachment that has the given clientId, including duplicates.
        _uiState.update { s -> s.copy(attachments = s.attachments.filter { it.clientId != clientId }) }
        refreshSendState()
    }

    fun clearAttachments() {
        _uiState.update { s -> s.copy(attachments = emptyList()) }
        refreshSendState()
    }

    fun clearReplyTo() {
        _uiState.update { s -> s.copy(replyTo = null) }
    }

    fun updatePlaybackProgress(progress: Float) {
        _uiState.update { s ->
            val state = s.recording
            if (state is RecordingState.Playback) {
                // Progress is clamped to the range 0 to 1, so 1.3 becomes 1.0 and -0.2 becomes 0.
                s.copy(recording = state.copy(progress = progress.coerceIn(0f, 1f)))
            } else s
        }
    }

    fun updatePlaying(isPlaying: Boolean) {
        _uiState.update { s ->
            val state = s.recording
            if (state is RecordingState.Playback) {
                s.copy(recording = state.copy(isPlaying = isPlaying))
            } else s
        }
    }

    /**
     * Handles an intent from the UI. Only text changes, agreement toggles and
     * reply clearing change the state here; other events are ignored.
     */
    fun handleEvent(event: ChatInputEvent) {
        when (event) {
            is ChatInputEvent.AgreementToggled -> _uiState.update { s ->
                val lines = s.lines?.let { lines ->
                    AgreementState.AgreementLines(
                        lines = lines.lines.map { l ->
                            if (l.kind == event.kind && l.withCheckbox) l.copyWithChecked(!l.checked) else l
                        },
                    )
                }
                // Only lines of the toggled kind that have a checkbox flip. Null lines stay null.
                // refreshSendState runs after this update finishes, so it sees the toggled lines.
                s.copy(lines = lines)
            }.also { refreshSendState() }

            is ChatInputEvent.TextChanged -> setText(event.text)
            // ClearDraft is handled by clearing the reply target. The draft fields are not changed
            // here.
            ChatInputEvent.ClearDraft -> clearReplyTo()
            else -> Unit
        }
    }

    private fun refreshSendState() {
        // Sending needs three things: no upload is locking it, sendAvailable is true, and either
        // ChatPolicy.canSend accepts the text or there are attachments. When recording is disabled
        // and one attachment is UPLOADING, send stays off even if the text would pass. When
        // recording is enabled, attachments are ignored and only canSend decides.
        _uiState.update { s ->
            // Uploads in flight block sending only while recording is not enabled.
            val locked = !s.recordingEnabled && s.attachments.any { it.uploadState == UploadState.UPLOADING }
            // Attachments can enable sending on their own, without text, but only while recording
            // is disabled.
            val hasAttachments = !s.recordingEnabled && s.attachments.isNotEmpty()
            s.copy(
                sendEnabled = !locked &&
                    s.sendAvailable &&
                    (ChatPolicy.canSend(s.text, s.maxLength, replyAllowed) || hasAttachments),
            )
        }
    }
}
