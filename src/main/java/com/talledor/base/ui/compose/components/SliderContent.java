/*
 * Re-runs TextFieldComponents.BasicTextFieldWithDecoration with twenty values captured at
 * construction. These are the modifier, the field value and its change handler, the enabled flag,
 * keyboard settings, text style, line limit, transformation, interaction source, cursor brush,
 * decoration box, five colors, two minimum sizes and a shape. Two masks go to the call: the first
 * comes from updateChangedFlags(1) alone, and the second from the stored $$changed1. The Integer
 * passed to invoke is only cast and then ignored.
 */
package com.talledor.base.ui.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

// Restart body that calls TextFields.BasicTextInput again with the captured arguments
public final class SliderContent implements Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final androidx.compose.ui.text.input.TextFieldValue $value;
    public final Function1 $onValueChange;
    public final boolean $enabled;
    /**
     * $keyboardActions holds a KeyboardOptions, $decorator a KeyboardActions and $keyboardOptions
     * a VisualTransformation. The call passes them in the same positions in which the constructor
     * receives them.
     */
    public final androidx.compose.foundation.text.KeyboardOptions $keyboardActions;
    public final androidx.compose.foundation.text.KeyboardActions $decorator;
    public final androidx.compose.ui.text.TextStyle $textStyle;
    public final int $maxLines;
    public final androidx.compose.ui.text.input.VisualTransformation $keyboardOptions;
    public final androidx.compose.foundation.interaction.MutableInteractionSource $interactionSource;
    public final Function3 $cursorBrush;
    public final Function2 $decorationBox;
    /**
     * Colors are kept as packed long values and the two minimum sizes as floats, and all are
     * passed straight through without conversion.
     */
    public final long $textColor;
    public final long $cursorColor;
    public final float $minWidth;
    public final float $minHeight;
    public final long $containerColor;
    public final long $borderColor;
    public final long $disabledColor;
    public final androidx.compose.ui.graphics.Shape $shape;
    public final int $$changed1;

    public SliderContent(androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.input.TextFieldValue value,
            Function1 onValueChange, boolean enabled, androidx.compose.foundation.text.KeyboardOptions keyboardActions,
            androidx.compose.foundation.text.KeyboardActions decorator, androidx.compose.ui.text.TextStyle textStyle, int maxLines,
            androidx.compose.ui.text.input.VisualTransformation keyboardOptions,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, Function3 cursorBrush,
            Function2 decorationBox, long textColor, long cursorColor, float minWidth, float minHeight,
            long containerColor, long borderColor, long disabledColor, androidx.compose.ui.graphics.Shape shape,
            int changed, int changed1) {
        $modifier = modifier;
        $value = value;
        $onValueChange = onValueChange;
        $enabled = enabled;
        $keyboardActions = keyboardActions;
        $decorator = decorator;
        $textStyle = textStyle;
        $maxLines = maxLines;
        $keyboardOptions = keyboardOptions;
        $interactionSource = interactionSource;
        $cursorBrush = cursorBrush;
        $decorationBox = decorationBox;
        $textColor = textColor;
        $cursorColor = cursorColor;
        $minWidth = minWidth;
        $minHeight = minHeight;
        $containerColor = containerColor;
        $borderColor = borderColor;
        $disabledColor = disabledColor;
        $shape = shape;
        $$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The first mask is rebuilt on every call from the constant 1, so bit 0 is set and no
        // other bits are carried over.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // $$changed1 goes through updateChangedFlags without any bit being set first.
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed1);
        // The argument order follows the constructor's, with composer placed before the two masks.
        TextFieldComponents.INSTANCE.BasicTextFieldWithDecoration($modifier, $value, $onValueChange, $enabled, $keyboardActions, $decorator,
                $textStyle, $maxLines, $keyboardOptions, $interactionSource, $cursorBrush, $decorationBox,
                $textColor, $cursorColor, $minWidth, $minHeight, $containerColor, $borderColor, $disabledColor,
                $shape, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
