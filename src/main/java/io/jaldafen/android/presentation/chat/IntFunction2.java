/*
 * Two-argument composable adapter that forwards a captured int and flag, with the Composer and int
 * it receives, to one of three renderers. Kind 0 calls the score hint bridge, kind 1 the status
 * label, and any other value the list spacer.
 */
package io.jaldafen.android.presentation.chat;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class IntFunction2 implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final int value;

    /**
     * The constructor takes value first, then kind, then enabled, which differs from the field
     * order.
     */
    public IntFunction2(int value, int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.value = value;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        int intValue = (Integer) o1;
        switch (kind) {
            case 0:
                return VoteCardItemKt.scoreHintBridge(value, enabled, composer, intValue);
            case 1:
                return MessageBubbleKt.renderStatusLabelEntry(value, enabled, composer, intValue);
            default:
                return ChatMessagesKt.renderListSpacer(value, enabled, composer, intValue);
        }
    }
}
