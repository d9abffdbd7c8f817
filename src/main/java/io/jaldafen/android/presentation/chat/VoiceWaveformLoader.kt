package io.jaldafen.android.presentation.chat

class VoiceWaveformLoader(private val voice: Attachment.VoiceAttachment) :
    suspend (kotlinx.coroutines.B_2) -> WaveformExtractor.Waveform {

    override suspend fun invoke(scope: kotlinx.coroutines.B_2): WaveformExtractor.Waveform {
        // Requests one sample per bar, so the waveform always matches the number of bar heights.
        return WaveformExtractor.extractWaveform(voice.url, getBarHeights().size)
    }
}
