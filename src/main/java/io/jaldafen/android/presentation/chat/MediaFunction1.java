/*
 * Shares one MediaPlayer and a set of h0_2 and f0_2 holders between two one-argument callbacks.
 * The holders track position, duration, playing, volume and mute. The first constructor (kind 0)
 * stores an h0_2 as listener and, when invoked with an N_2, calls
 * MessageBubbleKt.attachPlayerEffect. The second constructor (kind 1) stores a VoiceAttachment
 * and, when invoked with a Float, calls MessageBubbleKt.seekVoice, passing the holders in a
 * different order.
 */
package io.jaldafen.android.presentation.chat;

import android.media.MediaPlayer;

import androidx.compose.runtime.f0_2;
import androidx.compose.runtime.h0_2;

import kotlin.jvm.functions.Function1;

public final class MediaFunction1 implements Function1 {
    public final int kind;
    public final MediaPlayer player;
    public final h0_2 position;
    public final h0_2 duration;
    public final f0_2 isPlaying;
    public final h0_2 volume;
    public final f0_2 isMuted;
    /**
     * Typed Object because kind 0 stores an h0_2 here and kind 1 a VoiceAttachment. The cast in
     * invoke relies on each constructor setting the matching kind.
     */
    public final Object listener;

    public MediaFunction1(MediaPlayer player, h0_2 position, h0_2 duration, f0_2 isPlaying, h0_2 volume, f0_2 isMuted, h0_2 listener) {
        kind = 0;
        this.player = player;
        this.position = position;
        this.duration = duration;
        this.isPlaying = isPlaying;
        this.volume = volume;
        this.isMuted = isMuted;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
            {
                h0_2 listener = (h0_2) this.listener;
                androidx.compose.runtime.N_2 scope = (androidx.compose.runtime.N_2) o;
                return MessageBubbleKt.attachPlayerEffect(player, position, duration, isPlaying, volume, isMuted, listener, scope);
            }
            default:
            {
                Attachment.VoiceAttachment listener = (Attachment.VoiceAttachment) this.listener;
                // Unboxing throws if the argument is null or not a Float.
                float floatValue = (Float) o;
                return MessageBubbleKt.seekVoice(listener, position, isPlaying, player, isMuted, duration, volume, floatValue);
            }
        }
    }

    public MediaFunction1(Attachment.VoiceAttachment listener, h0_2 position, f0_2 isPlaying, MediaPlayer player, f0_2 isMuted, h0_2 duration, h0_2 volume) {
        kind = 1;
        this.listener = listener;
        this.position = position;
        this.isPlaying = isPlaying;
        this.player = player;
        this.isMuted = isMuted;
        this.duration = duration;
        this.volume = volume;
    }
}
