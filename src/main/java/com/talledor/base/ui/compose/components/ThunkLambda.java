/*
 * No-argument callback that wraps another callback and chooses how to run it from the kind given
 * at construction. Kind 0 invokes $action directly, and any other kind hands it to
 * DragGestureHandler.runIfNotNull. Both paths return Unit.
 */
package com.talledor.base.ui.compose.components;

import io.jaldafen.android.presentation.chat.DragGestureHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkLambda implements Function0 {
    public final int $switch_field;
    public final Function0 $action;

    public ThunkLambda(Function0 action, int kind) {
        this.$switch_field = kind;
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.$switch_field;
        Function0 action = this.$action;
        switch (kind) {
            case 0:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
            default:
                DragGestureHandler.runIfNotNull(action);
                return Unit.INSTANCE;
        }
    }
}
