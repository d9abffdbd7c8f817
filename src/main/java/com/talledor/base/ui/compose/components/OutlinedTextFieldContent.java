package com.talledor.base.ui.compose.components;

import androidx.compose.material.h2;

import theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart body that calls TextFields.OutlinedTextInput again with the captured arguments
public final class OutlinedTextFieldContent implements Function2 {
    /**
     * Unlike TextFieldContent, the value is a y_2 rather than a String, there is an enabled flag,
     * and three flag words replace the default mask.
     */
    public final androidx.compose.ui.text.input.y_2 $value;
    public final Function1 $onValueChange;
    public final androidx.compose.ui.s_2 $modifier;
    public final String $placeholder;
    public final boolean $singleLine;
    public final boolean $enabled;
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
    public final int $$changed2;

    public OutlinedTextFieldContent(androidx.compose.ui.text.input.y_2 value, Function1 onValueChange,
            androidx.compose.ui.s_2 modifier, String placeholder, boolean singleLine, boolean enabled,
            androidx.compose.ui.text.P_2 textStyle, String label, androidx.compose.ui.text.input.I_2 keyboardOptions,
            androidx.compose.foundation.text.C_2 keyboardActions, androidx.compose.foundation.text.B_2 decorator,
            int maxLines, androidx.compose.foundation.interaction.m_2 interactionSource,
            androidx.compose.ui.graphics.Q_2 shape, h2 colors, int changed, int changed1, int changed2) {
        AppTheme theme = AppTheme.INSTANCE;
        $value = value;
        $onValueChange = onValueChange;
        $modifier = modifier;
        $placeholder = placeholder;
        $singleLine = singleLine;
        $enabled = enabled;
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
        $$changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        AppTheme theme = AppTheme.INSTANCE;
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is only cast-checked. The first stored flag word gets bit 0 forced on before
        // it is passed along.
        int updatedChanged = androidx.compose.runtime.c_2.N($$changed | 1);
        int updatedChanged1 = androidx.compose.runtime.c_2.N($$changed1);
        // The second and third flag words go through N without bit 0 being added.
        int updatedChanged2 = androidx.compose.runtime.c_2.N($$changed2);
        // The order must follow OutlinedTextInput's parameters. $singleLine and $enabled are
        // adjacent booleans, and swapping them still compiles.
        TextFields.OutlinedTextInput($value, $onValueChange, $modifier, $placeholder, $singleLine, $enabled,
                $textStyle, $label, $keyboardOptions, $keyboardActions, $decorator, $maxLines, $interactionSource,
                $shape, $colors, composer, updatedChanged, updatedChanged1, updatedChanged2);
        return Unit.INSTANCE;
    }
}
