/*
 * MediaPlayer prepared listener that forwards the prepared player, with the captured h0_2 and f0_2
 * holders and the N_2 runner, to MessageBubbleKt.onPlayerPrepared.
 */
package io.jaldafen.android.presentation.chat;

import android.media.MediaPlayer;

import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.h0_2;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final h0_2 playing;
    public final h0_2 progress;
    public final f0_2 scroll;
    public final h0_2 volume;
    public final androidx.compose.runtime.N_2 runner;
    public final f0_2 callback;
    public final h0_2 flag;

    public MediaPreparedListener(h0_2 playing, h0_2 progress, f0_2 scroll, h0_2 volume, androidx.compose.runtime.N_2 runner, f0_2 callback, h0_2 flag) {
        this.playing = playing;
        this.progress = progress;
        this.scroll = scroll;
        this.volume = volume;
        this.runner = runner;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        f0_2 callback = this.callback;
        h0_2 flag = this.flag;
        // The order differs from the constructor's: callback and flag come before runner, which is
        // passed last.
        MessageBubbleKt.onPlayerPrepared(player, playing, progress, scroll, volume, callback, flag, runner);
    }
}
