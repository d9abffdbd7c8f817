/*
 * A pointer-input handler whose behavior is picked by the mode passed to its constructor. Mode 0
 * runs s0_2.g on the pointer scope with a TapGestureLambda built from the state, an annotated
 * string and a click callback. Every other mode runs S_2.e with a cqc$cqc$cqa built from the
 * state, the target, two density-scaled distances and a Function0. In both cases the suspending
 * call's result becomes Unit unless it signals suspension.
 */
package com.talledor.base.ui.compose.components;

import androidx.compose.foundation.gestures.s0_2;
import androidx.compose.runtime.h0_2;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import io.jaldafen.android.lib.full_image_view.view.cqc$cqc$cqa;

import tapgestures.TapGestureLambda;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PointerHandler implements PointerInputEventHandler {
    public final int $mode;
    public final Object $state;
    public final Object $target;
    public final kotlin.f_2 $callback;

    /**
     * The mode is stored as given, with no check. State, target and callback are untyped and must
     * match the types the chosen branch casts them to.
     */
    public PointerHandler(final Object state, final Object target, final kotlin.f_2 callback, final int mode) {
        this.$mode = mode;
        this.$state = state;
        this.$target = target;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(final androidx.compose.ui.input.pointer.s_2 scope, final kotlin.coroutines.d_2 continuation) {
        switch (this.$mode) {
            case 0: {
                final h0_2 state = (h0_2) this.$state;
                final androidx.compose.ui.text.AnnotatedString text = (androidx.compose.ui.text.h) this.$target;
                final Function1 onClick = (Function1) this.$callback;
                final Object result = s0_2.g(scope, null, null, new TapGestureLambda(state, 2, text, onClick), continuation, 7);
                // COROUTINE_SUSPENDED must be passed back unchanged so the caller knows the work
                // continues later. Any completed result is reported as Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                // This branch requires the scope to be a D_2. Any mode other than 0, such as 1 or
                // 5, lands here.
                final androidx.compose.ui.input.pointer.D_2 pointerScope = (androidx.compose.ui.input.pointer.D_2) scope;
                // Both distances scale with density; at density 2.5 they are 500 and 2000.
                final float threshold = pointerScope.getDensity() * 200;
                final float threshold2 = pointerScope.getDensity() * 800;
                final Object result = androidx.compose.foundation.gestures.S_2.e(pointerScope,
                        new cqc$cqc$cqa((kotlinx.coroutines.B_2) this.$state, (androidx.compose.animation.core.a) this.$target,
                        threshold, threshold2, (Function0) this.$callback, null), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
