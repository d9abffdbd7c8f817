/*
 * Checks the chat input view model's rules through its public calls and its uiState. It covers
 * when sending is enabled, given the text, the reply permission and the upload state of
 * attachments, and how an agreement toggle changes only some lines. It also covers how the
 * recording waveform is capped and when recording falls back to Idle.
 */
package io.jaldafen.android.presentation.chat.input

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ChatInputRulesTest {

    @Test
    fun uploadsInFlightBlockSendingAndAFinishedAttachmentSendsWithoutText() {
        val model = ChatInputViewModel()
        // Non-blank text plus an allowed reply is enough to enable sending.
        model.handleEvent(ChatInputEvent.TextChanged("hello"))
        model.setReplyAllowed(true)
        assertTrue(model.uiState.value.sendEnabled)

        // An attachment still uploading turns sending off even though the text is still there.
        model.addAttachment(AttachmentItem("a1", "photo.jpg", UploadState.UPLOADING))
        assertFalse(model.uiState.value.sendEnabled)

        // The text becomes whitespace only, so the attachment finishing upload is what re-enables
        // sending.
        model.handleEvent(ChatInputEvent.TextChanged(" "))
        model.updateAttachmentState("a1", UploadState.UPLOADED)
        assertTrue(model.uiState.value.sendEnabled)

        // Both changes happen before the check, so this shows only that their combination disables
        // sending.
        model.setReplyAllowed(false)
        model.removeAttachment("a1")
        assertFalse(model.uiState.value.sendEnabled)
    }

    @Test
    fun agreementToggleFlipsOnlyCheckboxLinesOfThatKind() {
        val model = ChatInputViewModel()
        model.setLines(
            AgreementState.AgreementLines(
                listOf(
                    AgreementState.AgreementLine("privacy", "Privacy", withCheckbox = true, checked = false),
                    AgreementState.AgreementLine("privacy", "Notice", withCheckbox = false, checked = false),
                    AgreementState.AgreementLine("offers", "Offers", withCheckbox = true, checked = false),
                ),
            ),
        )
        // Only the first line flips: the second shares the "privacy" id but has no checkbox, and
        // the third has another id.
        model.handleEvent(ChatInputEvent.AgreementToggled("privacy"))
        assertEquals(listOf(true, false, false), model.uiState.value.lines!!.lines.map { it.checked })
    }

    @Test
    fun waveformKeepsTheNewest64SamplesWhileRecording() {
        val model = ChatInputViewModel()
        // A sample added before startRecording is dropped and the state stays Idle.
        model.addWaveformSample(1f)
        assertEquals(RecordingState.Idle, model.uiState.value.recording)

        model.startRecording()
        // The 65 samples are 0 to 64, so dropping the oldest (0) leaves 64 with 1 first.
        repeat(65) { model.addWaveformSample(it.toFloat()) }
        val waveform = (model.uiState.value.recording as RecordingState.Recording).waveform
        assertEquals(64, waveform.size)
        assertEquals(1f, waveform.first())

        // Making sending unavailable also ends the recording.
        model.setSendAvailable(false)
        assertEquals(RecordingState.Idle, model.uiState.value.recording)
    }
}
