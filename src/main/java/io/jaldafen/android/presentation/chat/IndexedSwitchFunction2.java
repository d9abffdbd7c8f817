/*
 * Two-argument function that passes a list of items, a Function1 and an index, with the Composer
 * and int it receives, to one of two image layouts in ChatAttachmentsKt.
 */
package io.jaldafen.android.presentation.chat;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedSwitchFunction2 implements Function2 {
    public final int kind;
    public final List items;
    public final Function1 function;
    public final int index;

    public IndexedSwitchFunction2(List items, Function1 function, int index, int kind) {
        this.kind = kind;
        this.items = items;
        this.function = function;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        // Both casts run before the switch, so a wrong argument type fails whatever the kind.
        Composer composer = (Composer) o;
        int intValue = (Integer) o1;
        // Kind 0 lays the items out with showThreeImages; any other value, including negatives,
        // falls through to showImageRows.
        switch (kind) {
            case 0:
                return ChatAttachmentsKt.showThreeImages(items, function, index, composer, intValue);
            default:
                return ChatAttachmentsKt.showImageRows(items, function, index, composer, intValue);
        }
    }
}
