/*
 * Re-runs ButtonKt.ButtonWithText with the thirteen arguments captured at construction and two
 * stored change masks. Each call therefore repeats the same button with the same text, click
 * handler, styling choices, enabled state, border, text style, colors and shape. Only the first
 * mask is altered: it gets bit 0 set and goes through updateChangedFlags, while $$changed1 is
 * passed exactly as stored. The Integer given to invoke is cast and then ignored.
 */
package com.talledor.base.ui.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import theme.AppTheme;

// Restart body that calls ButtonKt.ButtonWithText again with the captured arguments
public final class ButtonLambda implements Function2 {
    public final String $text;
    public final Function0 $onClick;
    public final androidx.compose.ui.Modifier $modifier;
    public final ButtonAppearance $style;
    public final ButtonStyle.Scheme $scheme;
    public final ButtonStyle.Size $size;
    public final ButtonStyle.Visual $visual;
    public final boolean $enabled;
    public final androidx.compose.foundation.r_2 $border;
    public final float $borderWidth;
    public final androidx.compose.ui.text.TextStyle $textStyle;
    public final androidx.compose.material.G_2 $colors;
    public final androidx.compose.ui.graphics.Shape $shape;
    /**
     * $$changed becomes the first mask argument of ButtonWithText and $$changed1 the second;
     * swapping them would put each mask in the wrong slot.
     */
    public final int $$changed;
    public final int $$changed1;

    public ButtonLambda(String text, Function0 onClick, androidx.compose.ui.Modifier modifier, ButtonAppearance style,
            ButtonStyle.Scheme scheme, ButtonStyle.Size size, ButtonStyle.Visual visual, boolean enabled,
            androidx.compose.foundation.r_2 border, float borderWidth, androidx.compose.ui.text.TextStyle textStyle,
            androidx.compose.material.G_2 colors, androidx.compose.ui.graphics.Shape shape, int changed, int changed1) {
        AppTheme theme = AppTheme.INSTANCE;
        $text = text;
        $onClick = onClick;
        $modifier = modifier;
        $style = style;
        $scheme = scheme;
        $size = size;
        $visual = visual;
        $enabled = enabled;
        $border = border;
        $borderWidth = borderWidth;
        $textStyle = textStyle;
        $colors = colors;
        $shape = shape;
        $$changed = changed;
        $$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        AppTheme theme = AppTheme.INSTANCE;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, a stored $$changed of 6 enters updateChangedFlags as 7.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        ButtonKt.ButtonWithText($text, $onClick, $modifier, $style, $scheme, $size, $visual, $enabled, $border,
                $borderWidth, $textStyle, $colors, $shape, composer, updatedChanged, $$changed1);
        return Unit.INSTANCE;
    }
}
