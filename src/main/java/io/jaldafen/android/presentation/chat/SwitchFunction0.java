/*
 * Zero-argument click handler that binds a Function1 to one ImageAttachment and routes them to one
 * of four ChatAttachmentsKt click handlers chosen by kind.
 */
package io.jaldafen.android.presentation.chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction0 implements Function0 {
    public final int kind;
    public final Function1 function;
    public final Attachment.ImageAttachment argument;

    public SwitchFunction0(Function1 function, Attachment.ImageAttachment argument, int kind) {
        this.kind = kind;
        this.function = function;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // 0 maps to showPairImageClickAlt, 1 to showPairImageClick, 2 to showGridImageClick, and
        // any other value to showRowImageClick.
        switch (kind) {
            case 0:
                return ChatAttachmentsKt.showPairImageClickAlt(function, argument);
            case 1:
                return ChatAttachmentsKt.showPairImageClick(function, argument);
            case 2:
                return ChatAttachmentsKt.showGridImageClick(function, argument);
            default:
                return ChatAttachmentsKt.showRowImageClick(function, argument);
        }
    }
}
