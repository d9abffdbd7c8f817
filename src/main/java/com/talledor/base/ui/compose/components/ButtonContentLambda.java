/*
 * Re-runs TextFieldComponents.DecorationBox with the six values captured at construction and the
 * stored change mask. The Integer handed to invoke is only cast: a non-Integer fails with
 * ClassCastException and a null fails with NullPointerException. Its value is otherwise unused.
 */
package com.talledor.base.ui.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

// Restart body that calls TextFields.InputDecoration again with the captured arguments
public final class ButtonContentLambda implements Function2 {
    public final Function2 $innerTextField;
    public final Function2 $placeholder;
    public final Function3 $style;
    public final long $backgroundColor;
    public final long $contentColor;
    public final float $borderWidth;
    public final int $$changed;

    public ButtonContentLambda(Function2 innerTextField, Function2 placeholder, Function3 style,
            long backgroundColor, long contentColor, float borderWidth, int changed) {
        this.$innerTextField = innerTextField;
        this.$placeholder = placeholder;
        this.$style = style;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$borderWidth = borderWidth;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set before updateChangedFlags runs: a stored mask of 4 goes in as 5, and a
        // stored mask of 5 goes in unchanged.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        TextFieldComponents.INSTANCE.DecorationBox($innerTextField, $placeholder, this.$style, $backgroundColor, $contentColor,
                $borderWidth, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
