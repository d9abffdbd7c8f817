/*
 * Zero-argument function that passes the captured s_2 to one of two readers. Kind 0 calls
 * ChatMessagesKt.ScrollPositionEffect.visibleItemIndices, and any other kind calls
 * DialogListStateKt.deriveFromListState.
 */
package io.jaldafen.android.presentation.chat;

import io.jaldafen.android.presentation.mvp.list_dialogs.view.DialogListStateKt;

import kotlin.jvm.functions.Function0;

public final class LazyFunction0 implements Function0 {
    /**
     * Only 0 selects the chat message branch; any other value, including negatives, selects the
     * dialog list branch.
     */
    public final int kind;
    public final androidx.compose.foundation.lazy.s_2 state;

    public LazyFunction0(androidx.compose.foundation.lazy.s_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        androidx.compose.foundation.lazy.s_2 state = this.state;
        switch (kind) {
            case 0:
                return ChatMessagesKt.ScrollPositionEffect.visibleItemIndices(state);
            default:
                return DialogListStateKt.deriveFromListState(state);
        }
    }
}
