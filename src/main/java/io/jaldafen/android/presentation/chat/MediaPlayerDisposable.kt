/*
 * Releases the wrapped MediaPlayer when its DisposableEffect leaves composition.
 */
package io.jaldafen.android.presentation.chat

import android.media.MediaPlayer

class MediaPlayerDisposable(private val player: MediaPlayer) : androidx.compose.runtime.DisposableEffectResult {

    override fun dispose() {
        player.release()
    }
}
