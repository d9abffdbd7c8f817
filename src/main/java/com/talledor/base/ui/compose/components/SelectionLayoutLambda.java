/*
 * A composable body that measures the captured content with a ChipRowMeasurePolicy built from
 * padding, spacing, content, scroll coordinator and selected index. It builds a modifier chain
 * around the captured scroll state and checks the five policy inputs with the Composer. It then
 * reuses or rebuilds the policy before passing the modifier and policy to t0_2.a. When the M check
 * fails, it calls only P.
 */
package com.talledor.base.ui.compose.components;

import androidx.compose.foundation.f0_2;
import androidx.compose.foundation.layout.H0_2;
import androidx.compose.ui.layout.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionLayoutLambda implements Function2 {
    public final f0_2 $scrollState;
    public final float $horizontalPadding;
    public final float $itemSpacing;
    public final androidx.compose.runtime.internal.ComposableLambda $content;
    public final ScrollCoordinator $scrollCoordinator;
    public final int $selectedIndex;

    public SelectionLayoutLambda(final f0_2 scrollState, final float horizontalPadding, final float itemSpacing, final androidx.compose.runtime.internal.ComposableLambda content, final ScrollCoordinator scrollCoordinator, final int selectedIndex) {
        this.$scrollState = scrollState;
        this.$horizontalPadding = horizontalPadding;
        this.$itemSpacing = itemSpacing;
        this.$content = content;
        this.$scrollCoordinator = scrollCoordinator;
        this.$selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.Composer m = (androidx.compose.runtime.Composer) o;
        final int n = (Integer) o2;
        // changed is false only when the low two bits of n are exactly 2, so n=2 or n=6 gives
        // false, while n=0, 1 or 3 gives true. flag keeps only bit 0.
        final boolean changed = (n & 0x3) != 0x2;
        final int flag = n & 0x1;
        final androidx.compose.runtime.s_2 composer = (androidx.compose.runtime.s_2) m;
        if (composer.M(flag, changed)) {
            // The modifier chain is built anew on every run that passes the M check and includes
            // the captured scroll state with a false flag. Unlike the policy, it is not reused
            // between runs.
            final androidx.compose.ui.Modifier modifier = androidx.compose.ui.draw.e_2.c(androidx.compose.foundation.selection.a.c(androidx.compose.foundation.i_2.o(H0_2.f(H0_2.t(H0_2.a,
                    androidx.compose.ui.d_2.d, 2), 44, 0.0F, 2), this.$scrollState, false)));
            final float horizontalPadding = this.$horizontalPadding;
            final boolean paddingChanged = composer.d(horizontalPadding);
            final float itemSpacing = this.$itemSpacing;
            // The checks are joined with the non-short-circuit |, so every Composer call below
            // runs, in the same order, even after invalid is already true. Switching to || would
            // skip some of those calls.
            boolean invalid = paddingChanged | composer.d(itemSpacing);
            final androidx.compose.runtime.internal.ComposableLambda content = this.$content;
            invalid = invalid | composer.g(content);
            final ScrollCoordinator scrollCoordinator = this.$scrollCoordinator;
            invalid = invalid | composer.i(scrollCoordinator);
            final int selectedIndex = this.$selectedIndex;
            invalid = composer.e(selectedIndex) | invalid;
            // Reuse the remembered measure policy unless one of its inputs changed.
            Object measurePolicy = composer.J();
            // Either condition builds a fresh policy from the current five values and passes it to
            // g0. Otherwise the object from J is used as it is.
            if (invalid || measurePolicy == androidx.compose.runtime.l_2.a) {
                final ChipRowMeasurePolicy policy = new ChipRowMeasurePolicy(horizontalPadding, itemSpacing, content, scrollCoordinator, selectedIndex);
                composer.g0(policy);
                measurePolicy = policy;
            }
            // The cast to Function2 relies on J returning a policy stored earlier through g0. The
            // two trailing zeros are literal masks.
            t0_2.a(modifier, (Function2) measurePolicy, composer, 0, 0);
        } else {
            composer.P();
        }
        return Unit.INSTANCE;
    }
}
