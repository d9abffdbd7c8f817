/*
 * Composable body that draws a placeholder through TextFieldComponents.Placeholder, using values
 * captured at construction. On each call it reads the changed mask. When composerImpl.M returns
 * true, it builds a text style from the captured typography and alpha, and swaps in $overrideColor
 * when $applicationChange is true. It then wraps $textStyle in a LambdaDispatch2 content lambda
 * and passes the style and content together with $color. When M returns false, it calls P instead.
 * Either way it returns Unit.
 */
package com.talledor.base.ui.compose.components;

import androidx.compose.material.Typography;

import app.ui.dispatch.LambdaDispatch2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnnotatedTextLambda implements Function2 {
    public final Typography $typography;
    public final float $placeholderAlpha;
    public final long $color;
    public final boolean $applicationChange;
    public final long $overrideColor;
    public final String $textStyle;

    public AnnotatedTextLambda(Typography typography, float placeholderAlpha, long color, boolean applicationChange,
            long overrideColor, String textStyle) {
        $typography = typography;
        $placeholderAlpha = placeholderAlpha;
        $color = color;
        $applicationChange = applicationChange;
        $overrideColor = overrideColor;
        $textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = (Integer) changedArg;
        // These are the low two bits of the mask: 2 gives shouldRun false and forceFlag 0, 3 gives
        // true and 1, and 0 gives true and 0.
        boolean shouldRun = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        androidx.compose.runtime.s_2 composerImpl = (androidx.compose.runtime.s_2) composer;
        if (composerImpl.M(forceFlag, shouldRun)) {
            Typography typography = this.$typography;
            androidx.compose.ui.text.TextStyle baseStyle =
                    androidx.compose.ui.text.r_2.j(typography.g, typography.l, $placeholderAlpha);
            // optionally replaces the color of the merged style
            androidx.compose.ui.text.TextStyle style = $applicationChange
                    ? androidx.compose.ui.text.TextStyle.a(baseStyle, $overrideColor, 0L, null, null, 0L, 0L, null, null,
                            16777214)
                    : baseStyle;
            androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.f_2.e(-836525960,
                    new LambdaDispatch2($textStyle, 4), composerImpl);
            TextFieldComponents.INSTANCE.Placeholder($color, style, content, composerImpl, 3456, 0);
        } else {
            composerImpl.P();
        }
        return Unit.INSTANCE;
    }
}
