/*
 * Replays a message bubble card call with fixed arguments when invoked with a Composer and an int.
 * Kind 0 casts target to an ArticleLinkContent and the modifier field to a Function1 for
 * renderTextCard. Any other kind casts them to a VoiceAttachment and a Modifier for voiceCard.
 */
package io.jaldafen.android.presentation.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierFunction2 implements Function2 {
    public final int kind;
    public final Object target;
    public final long value;
    public final boolean enabled;
    /**
     * Typed Object because kind 0 expects a Function1 here and other kinds a Modifier. Storing the
     * wrong one throws ClassCastException in invoke, not at construction.
     */
    public final Object modifier;
    public final int width;
    public final int height;

    public ModifierFunction2(Object target, long value, boolean enabled, Object modifier, int width, int height, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.enabled = enabled;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
            {
                ArticleLink.ArticleLinkContent target = (ArticleLink.ArticleLinkContent) this.target;
                Function1 modifier = (Function1) this.modifier;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // Both cards receive value, enabled, width and height in the same positions; only
                // target and modifier change type.
                return MessageBubbleKt.renderTextCard(target, value, enabled, modifier, width, height, composer, intValue);
            }
            default:
            {
                Attachment.VoiceAttachment target = (Attachment.VoiceAttachment) this.target;
                Modifier modifier = (Modifier) this.modifier;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return MessageBubbleKt.voiceCard(target, value, enabled, modifier, width, height, composer, intValue);
            }
        }
    }
}
