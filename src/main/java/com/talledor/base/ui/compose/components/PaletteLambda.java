/*
 * Two composable calls share this callback, selected by $mode. Mode 0 renders
 * ClickableTextKt.ClickableAnnotatedText from an annotated string, a color, a text style and a
 * click handler. Mode 1 calls c_2.a with a palette, a color theme, a color and a content lambda.
 * The constructors fill the same three untyped slots ($value, $style and $function) with different
 * types, and invoke casts them back according to the mode. Both branches ignore the Integer
 * argument's value and pass the stored changed mask with bit 0 set.
 */
package com.talledor.base.ui.compose.components;

import clickabletext.ClickableTextKt;
import com.talledor.base.ui.compose.theme.ColorTheme;
import com.talledor.base.ui.compose.theme.Palette;
import markers.ComposeMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaletteLambda implements Function2 {
    public final int $mode;
    /**
     * Holds the AnnotatedString in mode 0 and the Palette in mode 1.
     */
    public final Object $value;
    /**
     * The color is the only value stored with the same type in both modes. It is the second
     * argument in mode 0 and the third in mode 1.
     */
    public final long $color;
    /**
     * Holds the TextStyle in mode 0 and the ColorTheme in mode 1.
     */
    public final Object $style;
    /**
     * Holds the Function1 click handler in mode 0 and the content lambda in mode 1.
     */
    public final kotlin.f_2 $function;
    public final int $$changed;

    /**
     * Sets mode 0, so invoke takes the clickable-text branch.
     */
    public PaletteLambda(final androidx.compose.ui.text.AnnotatedString text, final long color, final androidx.compose.ui.text.TextStyle textStyle, final Function1 onClick, final int changed) {
        this.$mode = 0;
        ComposeMarker marker = ComposeMarker.INSTANCE;
        this.$value = text;
        this.$color = color;
        this.$style = textStyle;
        this.$function = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int mode = this.$mode;
        final int changed = this.$$changed;
        final kotlin.f_2 function = this.$function;
        final Object style = this.$style;
        final Object value = this.$value;
        // Only 0 is matched explicitly. Any other mode, which from these constructors means 1,
        // takes the default branch.
        switch (mode) {
            case 0: {
                ComposeMarker marker = ComposeMarker.INSTANCE;
                final androidx.compose.ui.text.AnnotatedString text = (androidx.compose.ui.text.h) value;
                final androidx.compose.ui.text.TextStyle textStyle = (androidx.compose.ui.text.TextStyle) style;
                final Function1 onClick = (Function1) function;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).getClass();
                final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ClickableTextKt.ClickableAnnotatedText(text, this.$color, textStyle, onClick, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                ComposeMarker marker = ComposeMarker.INSTANCE;
                final Palette palette = (Palette) value;
                final ColorTheme theme = (ColorTheme) style;
                final androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) function;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o2).getClass();
                final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                org.slf4j.helpers.c_2.a(palette, theme, this.$color, content, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets mode 1. Here the color is the third argument of c_2.a, after the palette and the theme.
     */
    public PaletteLambda(final Palette palette, final ColorTheme theme, final long color, final androidx.compose.runtime.internal.ComposableLambda content, final int changed) {
        this.$mode = 1;
        ComposeMarker marker = ComposeMarker.INSTANCE;
        this.$value = palette;
        this.$style = theme;
        this.$color = color;
        this.$function = content;
        this.$$changed = changed;
    }
}
