/*
 * A suspending coroutine block that extracts the voice attachment's waveform from its URL, asking
 * for one sample per entry in getBarHeights(); the result may be null.
 */
package io.jaldafen.android.presentation.chat

import kotlinx.coroutines.CoroutineScope

class VoiceWaveformLoader(private val voice: Attachment.VoiceAttachment) :
    suspend (CoroutineScope) -> WaveformExtractor.Waveform? {

    override suspend fun invoke(scope: CoroutineScope): WaveformExtractor.Waveform? {
        return WaveformExtractor.extractWaveform(voice.url, getBarHeights().size)
    }
}
