/*
 * Composable body that lays out a clickable card from captured values. When composerImpl.M returns
 * true for the mask's bits, it passes $modifier through H0_2.a with $padding given twice and
 * builds inner padding from the current theme dimensions. It then hands the click handler, enabled
 * flag, shape, border, colors, that padding and $content to androidx.compose.material.f_2.b.
 * Otherwise it calls P. It always returns Unit.
 */
package com.talledor.base.ui.compose.components;

import androidx.compose.foundation.layout.H0_2;
import androidx.compose.foundation.layout.t0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import theme.AppTheme;
import spacing.Dimensions;

public final class CardLambda implements Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final float $padding;
    public final Function0 $onClick;
    public final boolean $enabled;
    public final androidx.compose.ui.graphics.Shape $shape;
    public final androidx.compose.foundation.r_2 $border;
    public final androidx.compose.material.G_2 $colors;
    public final androidx.compose.runtime.internal.ComposableLambda $content;

    public CardLambda(androidx.compose.ui.Modifier modifier, float padding, Function0 onClick, boolean enabled,
            androidx.compose.ui.graphics.Shape shape, androidx.compose.foundation.r_2 border,
            androidx.compose.material.G_2 colors, androidx.compose.runtime.internal.ComposableLambda content) {
        this.$modifier = modifier;
        this.$padding = padding;
        this.$onClick = onClick;
        this.$enabled = enabled;
        this.$shape = shape;
        this.$border = border;
        this.$colors = colors;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = (Integer) changedArg;
        boolean shouldRun = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        androidx.compose.runtime.s_2 composerImpl = (androidx.compose.runtime.s_2) composer;
        if (composerImpl.M(forceFlag, shouldRun)) {
            androidx.compose.ui.Modifier modifier = this.$modifier;
            float padding = this.$padding;
            androidx.compose.ui.Modifier sizedModifier = H0_2.a(modifier, padding, padding);
            // Dimensions are read on every run rather than captured, so a changed theme shows up
            // the next time this body runs.
            Dimensions dimensions = AppTheme.dimensions;
            float horizontal = dimensions.horizontalPadding;
            float vertical = dimensions.verticalPadding;
            // The order is horizontal, vertical, horizontal, vertical: with horizontalPadding 16
            // and verticalPadding 8 the four values are 16, 8, 16, 8.
            t0_2 contentPadding = new t0_2(horizontal, vertical, horizontal, vertical);
            // The two arguments that follow the enabled flag are passed as null.
            androidx.compose.material.f_2.b($onClick, sizedModifier, this.$enabled, null, null, $shape, $border,
                    $colors, contentPadding, $content, composerImpl, 24576, 8);
        } else {
            composerImpl.P();
        }
        return Unit.INSTANCE;
    }
}
