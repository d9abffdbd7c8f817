/*
 * Holds every argument of one ButtonKt.Button call and, when invoked with a Composer, calls Button
 * again with exactly those values. The twelve button parameters are copied in at construction and
 * never change. Only the Composer comes from the caller. The second argument must be an Integer,
 * and its value is not otherwise used. The changed and defaults masks are stored alongside the
 * parameters and handed back to Button on each call.
 */
package com.talledor.base.ui.compose.components;

import markers.ComposeMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda2 implements Function2 {
    public final Function0 $onClick;
    public final androidx.compose.ui.Modifier $modifier;
    public final ButtonStyle $style;
    public final ButtonStyle$Scheme $scheme;
    public final ButtonStyle$Size $size;
    public final ButtonStyle$Visual $visual;
    public final boolean $enabled;
    public final androidx.compose.foundation.r_2 $border;
    public final float $minHeight;
    public final androidx.compose.material.G_2 $elevation;
    public final androidx.compose.ui.graphics.Shape $shape;
    public final androidx.compose.runtime.internal.ComposableLambda $content;
    /**
     * The caller's changed mask is stored raw and adjusted only at call time.
     */
    public final int $$changed;
    public final int $$default;

    /**
     * The constructor only copies its arguments and checks none of them, so a null reaches Button
     * as it was given.
     */
    public ButtonContentLambda2(final Function0 onClick, final androidx.compose.ui.Modifier modifier, final ButtonStyle style, final ButtonStyle$Scheme scheme, final ButtonStyle$Size size, final ButtonStyle$Visual visual, final boolean enabled, final androidx.compose.foundation.r_2 border, final float minHeight, final androidx.compose.material.G_2 elevation, final androidx.compose.ui.graphics.Shape shape, final androidx.compose.runtime.internal.ComposableLambda content, final int changed, final int defaults) {
        ComposeMarker marker = ComposeMarker.INSTANCE;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$style = style;
        this.$scheme = scheme;
        this.$size = size;
        this.$visual = visual;
        this.$enabled = enabled;
        this.$border = border;
        this.$minHeight = minHeight;
        this.$elevation = elevation;
        this.$shape = shape;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ComposeMarker marker = ComposeMarker.INSTANCE;
        // The first argument must be a Composer and the second an Integer, checked by the getClass
        // call below. A wrong type throws ClassCastException, and a null Integer throws
        // NullPointerException, before Button runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o2).getClass();
        // The stored changed mask gets its low bit forced on before it reaches c_2.N. The defaults
        // mask, one bit a parameter and no changed mask, is passed as stored.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1);
        int defaults = this.$$default;
        // Arguments reach Button in the order the constructor received them, followed by the
        // Composer and both masks. Reordering them here would hand values to the wrong parameters.
        ButtonKt.Button(this.$onClick, this.$modifier, this.$style, this.$scheme, this.$size, this.$visual, this.$enabled, this.$border, this.$minHeight, this.$elevation, this.$shape, this.$content, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
