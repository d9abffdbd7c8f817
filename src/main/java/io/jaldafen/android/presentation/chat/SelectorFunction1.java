/*
 * One-argument selection callback that pairs a captured Function1 and RowState with the value it
 * receives and forwards them to ChatMessagesKt.MessageListItemContent.
 */
package io.jaldafen.android.presentation.chat;

import kotlin.jvm.functions.Function1;

public final class SelectorFunction1 implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final RowState receiver;

    public SelectorFunction1(Function1 callback, RowState receiver, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object o) {
        // Kind 0 expects a BotOption and calls onOptionSelected. Any other kind expects an Integer
        // and calls onIndexSelected. A mismatched argument throws ClassCastException.
        switch (kind) {
            case 0:
            {
                RowState receiver = this.receiver;
                BotOption option = (BotOption) o;
                return ChatMessagesKt.MessageListItemContent.onOptionSelected(callback, receiver, option);
            }
            default:
            {
                int intValue = (Integer) o;
                return ChatMessagesKt.MessageListItemContent.onIndexSelected(callback, this.receiver, intValue);
            }
        }
    }
}
