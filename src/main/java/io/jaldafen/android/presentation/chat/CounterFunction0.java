/*
 * Zero-argument function that reports a fixed index to a captured callback, through
 * VoteCardItemKt's bridge for kind 0 or directly for any other kind.
 */
package io.jaldafen.android.presentation.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CounterFunction0 implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final int index;

    public CounterFunction0(int index, int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return VoteCardItemKt.invokeScoreCallbackBridge(callback, index);
            default:
            {
                // The direct path passes index plus one, so index 0 is reported as 1, and it
                // returns Unit and ignores the callback's result.
                Integer integer = Integer.valueOf(index+1);
                callback.invoke(integer);
                return Unit.INSTANCE;
            }
        }
    }
}
