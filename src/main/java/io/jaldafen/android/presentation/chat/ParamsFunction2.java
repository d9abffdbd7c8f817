/*
 * Captures the full argument list of one of two renderers and replays it when invoked with a
 * Composer and an int. The FileAttachment constructor fixes kind 0 and leads to
 * ChatAttachmentsKt.showFileAttachment, with handler as a Function0 and modifier as a Modifier.
 * The ChatFieldType constructor fixes kind 1 and leads to MessageBubbleKt.renderChatField, with
 * handler as a String and modifier as a Function1. Because each constructor sets kind itself, each
 * cast in invoke matches what that constructor stored.
 */
package io.jaldafen.android.presentation.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsFunction2 implements Function2 {
    public final int kind;
    public final Object target;
    /**
     * Holds a Function0 for kind 0 and a String for kind 1; modifier likewise holds a Modifier or
     * a Function1.
     */
    public final Object handler;
    public final long timeout;
    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    public final Object modifier;
    public final int mask;
    public final int changedFlags;

    public ParamsFunction2(Attachment.FileAttachment target, boolean enabled, long timeout, boolean visible, boolean selected, Function0 handler, Modifier modifier, int mask, int changedFlags) {
        kind = 0;
        this.target = target;
        this.enabled = enabled;
        this.timeout = timeout;
        this.visible = visible;
        this.selected = selected;
        this.handler = handler;
        this.modifier = modifier;
        this.mask = mask;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
            {
                Attachment.FileAttachment target = (Attachment.FileAttachment) this.target;
                Function0 handler = (Function0) this.handler;
                Modifier modifier = (Modifier) this.modifier;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // The file attachment renderer takes enabled before timeout, whereas
                // renderChatField takes handler, then timeout, then enabled.
                return ChatAttachmentsKt.showFileAttachment(target, enabled, timeout, visible, selected, handler, modifier, mask, changedFlags, composer, intValue);
            }
            default:
            {
                ChatFieldType target = (ChatFieldType) this.target;
                String handler = (String) this.handler;
                Function1 modifier = (Function1) this.modifier;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return MessageBubbleKt.renderChatField(target, handler, timeout, enabled, visible, selected, modifier, mask, changedFlags, composer, intValue);
            }
        }
    }

    public ParamsFunction2(ChatFieldType target, String handler, long timeout, boolean enabled, boolean visible, boolean selected, Function1 modifier, int mask, int changedFlags) {
        kind = 1;
        this.target = target;
        this.handler = handler;
        this.timeout = timeout;
        this.enabled = enabled;
        this.visible = visible;
        this.selected = selected;
        this.modifier = modifier;
        this.mask = mask;
        this.changedFlags = changedFlags;
    }
}
