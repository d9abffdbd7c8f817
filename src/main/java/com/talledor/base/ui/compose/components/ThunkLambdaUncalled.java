// ThunkLambda's kinds that no caller in this app builds (all but 0 and 1); DragGestureHandler builds only 1. They call a chat-container helper that no file holds.
// Moved here unchanged from ThunkLambda.java; out of the build (README)
package com.talledor.base.ui.compose.components;

import io.jaldafen.android.presentation.container.cqe;

import kotlin.jvm.functions.Function0;

abstract class ThunkLambdaUncalled {
    public int $switch_field;
    public Function0 $action;

    public final Object uncalledKinds() {
        int kind = this.$switch_field;
        Function0 action = this.$action;
        switch (kind) {
            // Every kind other than 0 or 1, including negative values, takes this branch.
            default:
                return cqe.e(action);
        }
    }
}
