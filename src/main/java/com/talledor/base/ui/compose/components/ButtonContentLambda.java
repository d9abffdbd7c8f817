package com.talledor.base.ui.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import binding.BindingInflaterFunction;

// Restart body that calls TextFields.InputDecoration again with the captured arguments
public final class ButtonContentLambda implements Function2 {
    public final Function2 $innerTextField;
    public final Function2 $placeholder;
    public final BindingInflaterFunction $style;
    public final long $backgroundColor;
    public final long $contentColor;
    public final float $borderWidth;
    public final int $$changed;

    public ButtonContentLambda(Function2 innerTextField, Function2 placeholder, BindingInflaterFunction style,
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
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is only cast-checked. Bit 0 of the captured flag word is forced on.
        int updatedChanged = androidx.compose.runtime.c_2.N($$changed | 1);
        // The order must follow InputDecoration's parameters. The two long colors are adjacent,
        // and swapping them still compiles.
        TextFields.InputDecoration($innerTextField, $placeholder, this.$style, $backgroundColor, $contentColor,
                $borderWidth, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
