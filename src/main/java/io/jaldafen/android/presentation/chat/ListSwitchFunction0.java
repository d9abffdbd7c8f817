/*
 * Zero-argument click handler that passes a Function1 and a list of items to the first, second or
 * third image click handler in ChatAttachmentsKt, chosen by kind 0, 1 or any other value.
 */
package io.jaldafen.android.presentation.chat;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListSwitchFunction0 implements Function0 {
    public final int kind;
    public final Function1 function;
    public final List items;

    public ListSwitchFunction0(int kind, List items, Function1 function) {
        this.kind = kind;
        this.function = function;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ChatAttachmentsKt.showFirstImageClick(function, items);
            case 1:
                return ChatAttachmentsKt.showSecondImageClick(function, items);
            // Any kind above 1, or any negative kind, routes to the third image handler.
            default:
                return ChatAttachmentsKt.showThirdImageClick(function, items);
        }
    }
}
