/*
 * Composable body with three modes, chosen by the constructor that built it and kept in
 * $switch_field. Each mode reads the changed mask and asks the composer whether to execute; if
 * not, it skips to the group end, and it always returns Unit. Mode 0 provides LocalContentColor
 * from $bgColor and nests a mode 1 instance as its content. Mode 1 provides LocalContentAlpha and
 * then draws $leftElement. Any other value applies MaterialTheme around a ThemedBoxContent, using
 * the captured design colors and the app typography and shapes. $contentColor holds a Float alpha
 * in modes 0 and 1 and DesignColors in mode 2, and is cast per mode.
 */
package com.talledor.base.ui.compose.components;

import androidx.compose.material.ContentAlphaKt;
import androidx.compose.material.ContentColorKt;
import androidx.compose.material.Shapes;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material.Typography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.AppTheme;
import theme.DesignColors;
import theme.ThemedBoxContent;

public final class ContentLambda implements Function2 {
    // 0: provides the content color, 1: provides the content alpha, 2: applies the material theme
    public final int $switch_field;
    public final long $bgColor;
    public final Object $contentColor;
    public final Function2 $leftElement;

    /**
     * This is the mode 0 constructor. The three constructors differ only in parameter order and
     * types, so reordering the arguments at a call site selects a different mode. The Float may be
     * null, which mode 1 treats as having no explicit alpha.
     */
    public ContentLambda(long bgColor, Float contentColor, Function2 leftElement) {
        $switch_field = 0;
        this.$bgColor = bgColor;
        this.$contentColor = contentColor;
        this.$leftElement = leftElement;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch ($switch_field) {
            case 0:
                {
                    Float contentAlpha = (Float) this.$contentColor;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean shouldRun = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    // A mask of 2 gives shouldExecute(false, 0), while a mask of 3 gives
                    // shouldExecute(true, 1).
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        androidx.compose.runtime.ProvidableCompositionLocal contentColorLocal = ContentColorKt.getLocalContentColor();
                        long bgColor = this.$bgColor;
                        // The nested lambda is a mode 1 ContentLambda built with the same alpha,
                        // element and background, so the color is provided first and the alpha is
                        // provided inside it.
                        CompositionLocalKt.CompositionLocalProvider(contentColorLocal.provides(theme.compose.Color.box(bgColor)),
                                (Function2) ComposableLambdaKt.rememberComposableLambda(1673454785, true,
                                        new ContentLambda(contentAlpha, this.$leftElement, bgColor), composerImpl, 54),
                                composerImpl, 56);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Float contentAlpha = (Float) this.$contentColor;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean shouldRun = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        Function2 leftElement = this.$leftElement;
                        // The two branches open replace groups under different keys, so switching
                        // between a given alpha and a null one replaces the group rather than
                        // reusing the other branch's slots.
                        if (contentAlpha != null) {
                            composerImpl.startReplaceGroup(-2088826957);
                            CompositionLocalKt.CompositionLocalProvider(ContentAlphaKt.getLocalContentAlpha().provides(contentAlpha), leftElement, composerImpl, 8);
                            composerImpl.endReplaceGroup();
                        } else {
                            // no explicit alpha: derive it from the background color
                            composerImpl.startReplaceGroup(-2088648211);
                            // The alpha component that android.graphics.Color.alpha reads from the
                            // long $bgColor is provided as the content alpha.
                            CompositionLocalKt.CompositionLocalProvider(
                                    ContentAlphaKt.getLocalContentAlpha().provides(android.graphics.Color.alpha(this.$bgColor)), leftElement,
                                    composerImpl, 8);
                            composerImpl.endReplaceGroup();
                        }
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Mode 2 casts $contentColor to DesignColors and $leftElement to
                    // ComposableLambda; the mode 2 constructor's parameter types make both casts
                    // hold.
                    DesignColors colors = (DesignColors) this.$contentColor;
                    androidx.compose.runtime.internal.ComposableLambda content =
                            (androidx.compose.runtime.internal.ComposableLambda) this.$leftElement;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean shouldRun = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        // The theme is built from colors.materialColors plus the shared AppTheme
                        // typography and shapes, so only the colors vary between instances.
                        // ThemedBoxContent receives $bgColor and the captured content.
                        androidx.compose.material.MaterialThemeKt.MaterialTheme(colors.materialColors,
                                (Typography) AppTheme.typography.materialTypography,
                                (Shapes) AppTheme.shapes.materialShapes,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(34455916, true,
                                        new ThemedBoxContent(this.$bgColor, content), composerImpl, 54),
                                composerImpl, 3072, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * This is the mode 2 constructor, selected by its leading DesignColors parameter.
     */
    public ContentLambda(DesignColors contentColor, long bgColor, androidx.compose.runtime.internal.ComposableLambda leftElement) {
        $switch_field = 2;
        this.$contentColor = contentColor;
        this.$bgColor = bgColor;
        this.$leftElement = leftElement;
    }

    /**
     * This is the mode 1 constructor, which mode 0 uses to build its nested content.
     */
    public ContentLambda(Float contentColor, Function2 leftElement, long bgColor) {
        $switch_field = 1;
        this.$contentColor = contentColor;
        this.$leftElement = leftElement;
        this.$bgColor = bgColor;
    }
}
