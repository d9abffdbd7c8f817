/*
 * Plays a voice message in the chat. VoiceCard loads the waveform off the main thread and draws
 * one bar per amplitude, showing a flat row of getBarHeights() until the waveform arrives. A
 * MediaPlayer remembered per URL is prepared on the first tap, and later taps pause or resume it.
 * The length comes from the waveform once it has loaded, and from the attachment's durationSeconds
 * before that.
 */
package io.jaldafen.android.presentation.chat

import android.media.MediaPlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The bars a voice message is drawn with until its waveform has loaded; the waveform has one sample a bar. */
internal fun getBarHeights(): List<Float> = List(32) { 0.2f }

/** A voice message: a play/pause button, its waveform ([VoiceWaveformLoader]) and its length. */
@Composable
internal fun VoiceCard(voice: Attachment.VoiceAttachment, accentColor: Color, textColor: Color) {
    // Resets to null and reloads when voice.url changes; the loader runs on Dispatchers.IO.
    val waveform by produceState<WaveformExtractor.Waveform?>(null, voice.url) {
        value = withContext(Dispatchers.IO) { VoiceWaveformLoader(voice).invoke(this) }
    }
    // Keyed on the URL, so a different message gets a new player. The prepared and playing flags
    // share that key and reset with it.
    val player = remember(voice.url) { MediaPlayer() }
    var prepared by remember(voice.url) { mutableStateOf(false) }
    var playing by remember(voice.url) { mutableStateOf(false) }
    // Registered once per player. MediaPlayerDisposable is the effect's cleanup, run when the
    // player is replaced or the card leaves composition.
    DisposableEffect(player) {
        // When playback reaches the end, the icon flips back to play. prepared stays true, so the
        // next tap calls start(), which plays the completed clip from the beginning.
        player.setOnCompletionListener { playing = false }
        MediaPlayerDisposable(player)
    }
    Row(modifier = Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            if (playing) Icons.Default.Pause else Icons.Default.PlayArrow,
            null,
            modifier = Modifier.size(32.dp).clickable {
                // The first tap sets the source and prepares asynchronously, and the prepared
                // listener then starts playback. Later taps pause or resume.
                when {
                    playing -> player.pause().also { playing = false }
                    prepared -> player.start().also { playing = true }
                    else -> try {
                        player.setDataSource(voice.url)
                        player.setOnPreparedListener { prepared = true; it.start(); playing = true }
                        player.prepareAsync()
                    } catch (e: IOException) {
                        // An unreadable source resets the player to idle, so the next tap can set
                        // the source again.
                        player.reset()
                    } catch (e: IllegalStateException) {
                        // Still preparing; the prepared listener starts playback.
                    }
                }
            },
            tint = accentColor,
        )
        // Each amplitude is the bar's fraction of the 32 dp row, clamped to 0.1–1, so silence
        // still shows a 3.2 dp bar.
        Row(
            modifier = Modifier.height(32.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            (waveform?.amplitudes ?: getBarHeights()).forEach { height ->
                Box(Modifier.width(3.dp).fillMaxHeight(height.coerceIn(0.1f, 1f)).background(textColor, RoundedCornerShape(1.dp)))
            }
        }
        // Integer division drops the remainder: a 65,400 ms waveform gives 65 seconds, shown as
        // 1:05.
        val seconds = waveform?.durationMs?.div(1000) ?: voice.durationSeconds
        Text("%d:%02d".format(seconds / 60, seconds % 60), modifier = Modifier.padding(start = 8.dp), color = textColor, fontSize = 12.sp)
    }
}
