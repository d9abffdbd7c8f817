/*
 * Turns one of three MessageActionsBottomSheetKt.MessageActionsContent helpers into a Function0
 * that carries its text, Context and callback, so the action can be held now and run later. Each
 * invoke forwards the same three stored values, and kind alone decides which helper receives them.
 */
package io.jaldafen.android.presentation.mvp.bottom_sheets;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class BottomSheetSupplier implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final String text;
    public final Context context;
    public final Function0 callback;

    /**
     * kind 0 selects deleteMessage and 1 selects copyMessage; any other value selects
     * retryMessage. All three receive text, context and callback in that order, and invoke returns
     * whatever the chosen helper returns.
     */
    public BottomSheetSupplier(String text, Context context, Function0 callback, int kind) {
        this.kind = kind;
        this.text = text;
        this.context = context;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MessageActionsBottomSheetKt.MessageActionsContent.deleteMessage(this.text, this.context, this.callback);
            case 1:
                return MessageActionsBottomSheetKt.MessageActionsContent.copyMessage(this.text, this.context, this.callback);
            default:
                return MessageActionsBottomSheetKt.MessageActionsContent.retryMessage(this.text, this.context, this.callback);
        }
    }
}
