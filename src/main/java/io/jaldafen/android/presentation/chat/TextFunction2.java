/*
 * Carries a target, an enabled flag, a Modifier and two ints into a two-argument function that,
 * given a Composer and an int, calls one of three renderers. Kind 0 needs a ViewBindingDelegate
 * for ChatMessagesKt.renderMessageListEntry. Kind 1 needs a Function0 for
 * MessageInputKt.renderDividerEntry. Any other kind needs a TicketInfo for
 * TicketInfoPanelKt.renderTicketInfoPanel. The general constructor takes kind from the caller,
 * while the shorter one always sets kind 1.
 */
package io.jaldafen.android.presentation.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import data.TicketInfo;

import io.jaldafen.android.presentation.chat.input.MessageInputKt;
import io.jaldafen.android.presentation.tickets.TicketInfoPanelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFunction2 implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final Modifier modifier;
    public final int width;
    public final int height;

    public TextFunction2(Object target, boolean enabled, Modifier modifier, int width, int height, int kind) {
        this.kind = kind;
        this.target = target;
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
                ViewBindingDelegate target = (ViewBindingDelegate) this.target;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return ChatMessagesKt.renderMessageListEntry(target, enabled, modifier, width, height, composer, intValue);
            }
            case 1:
            {
                Function0 target = (Function0) this.target;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // The divider renderer takes enabled and modifier before the target, unlike the
                // other two branches, which pass the target first.
                return MessageInputKt.renderDividerEntry(enabled, modifier, target, width, height, composer, intValue);
            }
            default:
            {
                TicketInfo target = (TicketInfo) this.target;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return TicketInfoPanelKt.renderTicketInfoPanel(target, enabled, modifier, width, height, composer, intValue);
            }
        }
    }

    /**
     * Only a Function0 fits this constructor's target, which matches the cast kind 1 performs in
     * invoke.
     */
    public TextFunction2(boolean enabled, Modifier modifier, Function0 target, int width, int height) {
        kind = 1;
        this.enabled = enabled;
        this.modifier = modifier;
        this.target = target;
        this.width = width;
        this.height = height;
    }
}
