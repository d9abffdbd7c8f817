/*
 * Re-runs TextFieldComponents.Placeholder with a captured color, style and content plus two masks.
 * Only one constructor exists and it sets $switch_field to 0; every value of that field runs the
 * same branch anyway. The shared Object fields are cast to TextStyle and Function2 on each call.
 * The first mask gets bit 0 set before updateChangedFlags, while $$changed1 is passed as stored.
 */
package com.talledor.base.ui.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    // 0: restarts TextFields.ProvideContentStyle, 1: delegates to the chat list text
    public final int $switch_field;
    public final long $color;
    public final Object $styleOrText;
    public final Object $contentOrModifier;
    public final int $$changed;
    public final int $$changed1;

    public TextLambda(long color, androidx.compose.ui.text.TextStyle style, Function2 content, int changed, int changed1) {
        $switch_field = 0;
        this.$color = color;
        this.$styleOrText = style;
        this.$contentOrModifier = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch ($switch_field) {
            case 0:
            default:
                {
                    androidx.compose.ui.text.TextStyle style = (androidx.compose.ui.text.TextStyle) this.$styleOrText;
                    Function2 content = (Function2) this.$contentOrModifier;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // A stored $$changed of 2 reaches updateChangedFlags as 3.
                    int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    TextFieldComponents.INSTANCE.Placeholder($color, style, content, composer, updatedChanged, $$changed1);
                    return Unit.INSTANCE;
                }
        }
    }
}
