/*
 * Stores the arguments of a message bubble content renderer and replays them when invoked with a
 * Composer and an int. The stored arguments include a start and end time, a handler, a Modifier
 * and two ints. Kind 0 treats target as a String and handler as a Function1 for
 * renderLinkifiedTextEntry. Any other kind treats them as a QuotedMessageUi and a Function0 for
 * renderMediaContentEntry.
 */
package io.jaldafen.android.presentation.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlagsFunction2 implements Function2 {
    public final int kind;
    public final Object target;
    public final long startTime;
    public final long endTime;
    /**
     * Typed as the common Function supertype so one field can hold either the Function1 or the
     * Function0 that a branch casts to. A handler of the wrong arity throws ClassCastException in
     * invoke.
     */
    public final Function handler;
    public final Modifier modifier;
    public final int width;
    public final int height;

    public FlagsFunction2(Object target, long startTime, long endTime, Function handler, Modifier modifier, int width, int height, int kind) {
        this.kind = kind;
        this.target = target;
        this.startTime = startTime;
        this.endTime = endTime;
        this.handler = handler;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
            {
                String target = (String) this.target;
                Function1 handler = (Function1) this.handler;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return MessageBubbleKt.renderLinkifiedTextEntry(target, startTime, endTime, handler, modifier, width, height, composer, intValue);
            }
            default:
            {
                QuotedMessageUi target = (QuotedMessageUi) this.target;
                Function0 handler = (Function0) this.handler;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return MessageBubbleKt.renderMediaContentEntry(target, startTime, endTime, handler, modifier, width, height, composer, intValue);
            }
        }
    }
}
