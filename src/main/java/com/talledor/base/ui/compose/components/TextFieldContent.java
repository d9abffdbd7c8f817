/*
 * Re-runs TextFieldComponents.OutlinedTextField with fourteen values captured at construction, two
 * change masks and a default mask. Unlike OutlinedTextFieldContent, the field value here is a
 * plain String rather than a TextFieldValue, and no enabled flag is captured. The first mask gets
 * bit 0 set before updateChangedFlags, the second goes through updateChangedFlags as stored, and
 * $$default is passed untouched. The Integer given to invoke is only cast and then ignored.
 */
package com.talledor.base.ui.compose.components;

import androidx.compose.material.TextFieldColors;

import theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart body that calls TextFields.TextInput again with the captured arguments
public final class TextFieldContent implements Function2 {
    public final String $value;
    public final Function1 $onValueChange;
    public final androidx.compose.ui.Modifier $modifier;
    public final String $placeholder;
    public final boolean $singleLine;
    public final androidx.compose.ui.text.TextStyle $textStyle;
    public final String $label;
    /**
     * As in OutlinedTextFieldContent, $keyboardOptions holds a VisualTransformation,
     * $keyboardActions a KeyboardOptions and $decorator a KeyboardActions, and they reach the call
     * in that order.
     */
    public final androidx.compose.ui.text.input.VisualTransformation $keyboardOptions;
    public final androidx.compose.foundation.text.KeyboardOptions $keyboardActions;
    public final androidx.compose.foundation.text.KeyboardActions $decorator;
    public final int $maxLines;
    public final androidx.compose.foundation.interaction.MutableInteractionSource $interactionSource;
    public final androidx.compose.ui.graphics.Shape $shape;
    public final TextFieldColors $colors;
    public final int $$changed;
    public final int $$changed1;
    /**
     * The default mask is kept apart from the change masks and never goes through
     * updateChangedFlags.
     */
    public final int $$default;

    public TextFieldContent(String value, Function1 onValueChange, androidx.compose.ui.Modifier modifier, String placeholder,
            boolean singleLine, androidx.compose.ui.text.TextStyle textStyle, String label,
            androidx.compose.ui.text.input.VisualTransformation keyboardOptions, androidx.compose.foundation.text.KeyboardOptions keyboardActions,
            androidx.compose.foundation.text.KeyboardActions decorator, int maxLines,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, androidx.compose.ui.graphics.Shape shape,
            TextFieldColors colors, int changed, int changed1, int default_param) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // With a stored $$changed of 8, the first mask enters as 9; $$changed1 is not modified
        // before its update.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed1);
        // The default mask stays last, after composer and both change masks.
        TextFieldComponents.INSTANCE.OutlinedTextField($value, $onValueChange, $modifier, $placeholder, $singleLine, $textStyle, $label,
                $keyboardOptions, $keyboardActions, $decorator, $maxLines, $interactionSource, $shape, $colors,
                composer, updatedChanged, updatedChanged1, $$default);
        return Unit.INSTANCE;
    }
}
