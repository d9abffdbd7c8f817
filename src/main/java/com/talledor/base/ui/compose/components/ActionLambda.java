/*
 * A two-argument callback that calls InteropUtils.ratingStars with the captured int, the captured
 * Function1 and the Composer it receives. The second argument must be a non-null Integer, but its
 * value is not read. The constructor always stores mode 2 and the switch has only a default case,
 * so every instance takes that one branch.
 */
package com.talledor.base.ui.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int $mode;
    public final int $value;
    public final Object $capture;

    public ActionLambda(final int value, final int flags, final Function1 capture) {
        this.$mode = 2;
        this.$value = value;
        this.$capture = capture;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int mode = this.$mode;
        final Object capture = this.$capture;
        final int value = this.$value;
        switch (mode) {
            default: {
                final Function1 function = (Function1) capture;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).getClass();
                // The changed value comes from updateChangedFlags(1), a constant, so every call
                // passes ratingStars the same mask.
                app.util.compose.InteropUtils.ratingStars(value, function, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
