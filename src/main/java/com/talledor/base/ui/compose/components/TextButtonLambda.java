/*
 * Composable content for a text chip that picks its colors from the enabled flag and draws through
 * f_2.j. It passes the modifier through H0_2.f with 44 and uses CornerShapes.rounded(16) as the
 * shape. As inner content it wraps a ChoiceChipLambda carrying the modifier, interaction source,
 * border color, click action, label and chosen color.
 */
package com.talledor.base.ui.compose.components;

import androidx.compose.foundation.layout.H0_2;

import shapes.CornerShapes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonLambda implements Function2 {
    public final long $anchor;
    public final long $bg;
    public final long $color;
    public final long $fg;

    public final boolean $enabled;
    public final androidx.compose.ui.Modifier $modifier;
    public final androidx.compose.foundation.interaction.MutableInteractionSource $interactionSource;
    public final long $borderColor;
    public final Function0 $onClick;
    public final String $text;

    /**
     * The parameter order (bg, fg, color, anchor) differs from the field declaration order, so
     * callers must follow the constructor's order.
     */
    public TextButtonLambda(
        boolean enabled, long bg, long fg, long color, long anchor,
        androidx.compose.ui.Modifier modifier,
        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
        long borderColor,
        Function0 onClick,
        String text)
    {
        $enabled = enabled;
        $bg = bg;
        $fg = fg;
        $color = color;
        $anchor = anchor;
        $modifier = modifier;
        $interactionSource = interactionSource;
        $borderColor = borderColor;
        $onClick = onClick;
        $text = text;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        androidx.compose.runtime.Composer m = (androidx.compose.runtime.Composer) o;
        int n = (Integer) o2;
        // changed is false only when n's low two bits equal 2, as for n=2; flag is bit 0 of n.
        boolean changed = (n & 3) != 2;
        int flag = n & 1;
        androidx.compose.runtime.s_2 composer = (androidx.compose.runtime.s_2) m;
        if (composer.M(flag, changed)) {
            boolean enabled = $enabled;
            // Enabled chooses $bg and $color; disabled chooses $fg and $anchor. The first of each
            // pair goes to ChoiceChipLambda and the second to f_2.j, so with enabled=false the
            // inner content gets $fg and the outer call gets $anchor.
            long color = enabled ? $bg : $fg;
            long fg2 = enabled ? $color : $anchor;
            androidx.compose.ui.Modifier modifier = $modifier;
            // The same modifier is used twice: wrapped by H0_2.f for the outer call, and unwrapped
            // inside ChoiceChipLambda.
            androidx.compose.material.f_2.j(
                H0_2.f(modifier, 44, 0.0F, 2),
                CornerShapes.rounded(16),
                fg2,
                0L,
                null,
                0.0F,
                androidx.compose.runtime.internal.f_2.e(
                    -1956505645,
                    new ChoiceChipLambda(
                        modifier,
                        enabled,
                        $interactionSource,
                        $borderColor,
                        $onClick,
                        $text,
                        color),
                    composer),
                composer,
                1572864,
                56
            );
        } else {
            // When M returns false, only P is called, and neither f_2.j nor ChoiceChipLambda runs.
            composer.P();
        }
        return Unit.INSTANCE;
    }
}
