/*
 * Binds one captured value with a timestamp and count into a two-argument function. Given a
 * Composer and an int, it hands all of them to a content renderer chosen by kind. Kind 0 expects a
 * String for renderTextEntry, kind 1 a QuotedAttachment for renderAttachmentRowPublic, and every
 * other kind a List for ContainerComposablesKt.renderItemList.
 */
package io.jaldafen.android.presentation.chat;

import androidx.compose.runtime.Composer;

import io.jaldafen.android.presentation.container.ContainerComposablesKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ContentFunction2 implements Function2 {
    public final int kind;
    public final Object value;
    public final long timestamp;
    public final int count;

    public ContentFunction2(Object value, long timestamp, int count, int kind) {
        this.kind = kind;
        this.value = value;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The constructor does not check kind against the value's type, so a mismatch shows up
        // only here, as a ClassCastException when invoke runs.
        switch (kind) {
            case 0:
            {
                String value = (String) this.value;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return MessageBubbleKt.renderTextEntry(value, timestamp, count, composer, intValue);
            }
            case 1:
            {
                QuotedAttachment value = (QuotedAttachment) this.value;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return MessageBubbleKt.renderAttachmentRowPublic(value, timestamp, count, composer, intValue);
            }
            default:
            {
                List value = (List) this.value;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return ContainerComposablesKt.renderItemList(value, timestamp, count, composer, intValue);
            }
        }
    }
}
