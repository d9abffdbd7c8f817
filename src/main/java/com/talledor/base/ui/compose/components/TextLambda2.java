/*
 * Replays a ClickableTextKt.ClickableText call from the captured text, two colors, text style,
 * click handler and changed mask, using the Composer handed to invoke. The second argument must be
 * a non-null Integer, but its value is not used.
 */
package com.talledor.base.ui.compose.components;

import clickabletext.ClickableTextKt;
import markers.ComposeMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextLambda2 implements Function2 {
    public final String $text;
    /**
     * $borderColor and $containerColor become ClickableText's second and third arguments, in that
     * order, taken from the constructor's n and n2.
     */
    public final long $borderColor;
    public final long $containerColor;
    public final androidx.compose.ui.text.TextStyle $textStyle;
    public final Function1 $onClick;
    public final int $$changed;

    public TextLambda2(final String s, final long n, final long n2, final androidx.compose.ui.text.TextStyle p_2, final Function1 onClick, final int n3) {
        ComposeMarker marker = ComposeMarker.INSTANCE;
        this.$text = s;
        this.$borderColor = n;
        this.$containerColor = n2;
        this.$textStyle = p_2;
        this.$onClick = onClick;
        this.$$changed = n3;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ComposeMarker marker = ComposeMarker.INSTANCE;
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        // For example, a stored mask of 8 goes to updateChangedFlags as 9, since bit 0 is set
        // whatever the caller stored.
        final int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1);
        ClickableTextKt.ClickableText(this.$text, this.$borderColor, this.$containerColor, this.$textStyle, this.$onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
