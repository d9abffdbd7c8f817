/*
 * Wraps one of three composable render calls as a two-argument function taking a Composer and an
 * int. It forwards them, with the captured target, flag, timestamp and count, to the renderer that
 * kind selects. Kind 0 goes to MessageBubbleKt.renderStatusIconEntry, kind 1 to
 * ChatMessagesKt.renderTypingIndicator, and any other kind to TicketInfoPanelKt.renderTicketStage.
 * The fields are final, so each invocation passes the same captured values.
 */
package io.jaldafen.android.presentation.chat;

import androidx.compose.runtime.Composer;

import io.jaldafen.android.presentation.tickets.TicketInfoPanelKt;

import kotlin.jvm.functions.Function2;

import ticket.TicketStage;

public final class ComposeFunction2 implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final long timestamp;
    public final int count;

    /**
     * This constructor accepts any kind, but target must then be a Message for kind 0 and a
     * TypingIndicator for kind 1. Any other kind with a RowState fails the TicketStage cast.
     */
    public ComposeFunction2(RowState target, boolean enabled, long timestamp, int count, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each branch casts target to its own type, so a target whose type does not fit the branch
        // throws ClassCastException here rather than at construction.
        switch (kind) {
            case 0:
            {
                RowState.Message target = (RowState.Message) this.target;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return MessageBubbleKt.renderStatusIconEntry(target, enabled, timestamp, count, composer, intValue);
            }
            case 1:
            {
                RowState.TypingIndicator target = (RowState.TypingIndicator) this.target;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return ChatMessagesKt.renderTypingIndicator(target, enabled, timestamp, count, composer, intValue);
            }
            default:
            {
                TicketStage target = (TicketStage) this.target;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // The ticket stage renderer takes timestamp before enabled, the reverse of the
                // order the other two branches use.
                return TicketInfoPanelKt.renderTicketStage(target, timestamp, enabled, count, composer, intValue);
            }
        }
    }

    public ComposeFunction2(TicketStage target, long timestamp, boolean enabled, int count) {
        // This constructor always sets kind 2, so a TicketStage built here always reaches the
        // default branch and its matching cast.
        kind = 2;
        this.target = target;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.count = count;
    }
}
