/*
 * Re-runs TextFieldComponents.OutlinedTextFieldInternal with fifteen values captured at
 * construction and three stored change masks. Each call repeats the same outlined field: value,
 * change handler, modifier, placeholder and label text, line and enabled settings, text style,
 * transformation, keyboard settings, interaction source, shape and colors. The first mask gets bit
 * 0 set before updateChangedFlags, while the second and third go through updateChangedFlags
 * without changes. The Integer passed to invoke is only cast and then ignored.
 */
package com.talledor.base.ui.compose.components;

import androidx.compose.material.TextFieldColors;

import theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart body that calls TextFields.OutlinedTextInput again with the captured arguments
public final class OutlinedTextFieldContent implements Function2 {
    public final androidx.compose.ui.text.input.TextFieldValue $value;
    public final Function1 $onValueChange;
    public final androidx.compose.ui.Modifier $modifier;
    public final String $placeholder;
    public final boolean $singleLine;
    public final boolean $enabled;
    public final androidx.compose.ui.text.TextStyle $textStyle;
    public final String $label;
    /**
     * These three fields hold, in order, a VisualTransformation, a KeyboardOptions and a
     * KeyboardActions, whatever their names suggest. The call passes them on in the same order, so
     * the constructor positions and the call positions must stay matched.
     */
    public final androidx.compose.ui.text.input.VisualTransformation $keyboardOptions;
    public final androidx.compose.foundation.text.KeyboardOptions $keyboardActions;
    public final androidx.compose.foundation.text.KeyboardActions $decorator;
    public final int $maxLines;
    public final androidx.compose.foundation.interaction.MutableInteractionSource $interactionSource;
    public final androidx.compose.ui.graphics.Shape $shape;
    public final TextFieldColors $colors;
    /**
     * The three masks are used in order as the first, second and third mask arguments of
     * OutlinedTextFieldInternal.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;

    public OutlinedTextFieldContent(androidx.compose.ui.text.input.TextFieldValue value, Function1 onValueChange,
            androidx.compose.ui.Modifier modifier, String placeholder, boolean singleLine, boolean enabled,
            androidx.compose.ui.text.TextStyle textStyle, String label, androidx.compose.ui.text.input.VisualTransformation keyboardOptions,
            androidx.compose.foundation.text.KeyboardOptions keyboardActions, androidx.compose.foundation.text.KeyboardActions decorator,
            int maxLines, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            androidx.compose.ui.graphics.Shape shape, TextFieldColors colors, int changed, int changed1, int changed2) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A stored $$changed of 0 becomes 1 here, so bit 0 is always set when the mask reaches the
        // callee.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed1);
        int updatedChanged2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed2);
        // The argument order mirrors the constructor's exactly, with composer inserted before the
        // masks.
        TextFieldComponents.INSTANCE.OutlinedTextFieldInternal($value, $onValueChange, $modifier, $placeholder, $singleLine, $enabled,
                $textStyle, $label, $keyboardOptions, $keyboardActions, $decorator, $maxLines, $interactionSource,
                $shape, $colors, composer, updatedChanged, updatedChanged1, updatedChanged2);
        return Unit.INSTANCE;
    }
}
