package com.talledor.base.ui.compose.components;

import androidx.compose.material.h2;

import theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart body that calls TextFields.TextInput again with the captured arguments
public final class TextFieldContent implements Function2 {
    /**
     * All captured values are final, so every rerun replays the arguments given at construction.
     */
    public final String $value;
    public final Function1 $onValueChange;
    public final androidx.compose.ui.s_2 $modifier;
    public final String $placeholder;
    public final boolean $singleLine;
    public final androidx.compose.ui.text.P_2 $textStyle;
    public final String $label;
    public final androidx.compose.ui.text.input.I_2 $keyboardOptions;
    public final androidx.compose.foundation.text.C_2 $keyboardActions;
    public final androidx.compose.foundation.text.B_2 $decorator;
    public final int $maxLines;
    public final androidx.compose.foundation.interaction.m_2 $interactionSource;
    public final androidx.compose.ui.graphics.Q_2 $shape;
    public final h2 $colors;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public TextFieldContent(String value, Function1 onValueChange, androidx.compose.ui.s_2 modifier, String placeholder,
            boolean singleLine, androidx.compose.ui.text.P_2 textStyle, String label,
            androidx.compose.ui.text.input.I_2 keyboardOptions, androidx.compose.foundation.text.C_2 keyboardActions,
            androidx.compose.foundation.text.B_2 decorator, int maxLines,
            androidx.compose.foundation.interaction.m_2 interactionSource, androidx.compose.ui.graphics.Q_2 shape,
            h2 colors, int changed, int changed1, int default_param) {
        AppTheme theme = AppTheme.INSTANCE;
        $value = value;
        $onValueChange = onValueChange;
        $modifier = modifier;
        $placeholder = placeholder;
        $singleLine = singleLine;
        $textStyle = textStyle;
        $label = label;
        $keyboardOptions = keyboardOptions;
        $keyboardActions = keyboardActions;
        $decorator = decorator;
        $maxLines = maxLines;
        $interactionSource = interactionSource;
        $shape = shape;
        $colors = colors;
        $$changed = changed;
        $$changed1 = changed1;
        $$default = default_param;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        AppTheme theme = AppTheme.INSTANCE;
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is only cast-checked and then ignored. The stored flag word is used instead,
        // with bit 0 forced on.
        int updatedChanged = androidx.compose.runtime.c_2.N($$changed | 1);
        // The second flag word is passed through without OR-ing bit 0.
        int updatedChanged1 = androidx.compose.runtime.c_2.N($$changed1);
        // Argument order must match TextInput's parameter list exactly. $$default is passed as
        // captured, so the same parameters count as defaulted on every rerun.
        TextFields.TextInput($value, $onValueChange, $modifier, $placeholder, $singleLine, $textStyle, $label,
                $keyboardOptions, $keyboardActions, $decorator, $maxLines, $interactionSource, $shape, $colors,
                composer, updatedChanged, updatedChanged1, $$default);
        return Unit.INSTANCE;
    }
}
