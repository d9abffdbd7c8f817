package com.talledor.base.ui.compose.components;

import androidx.compose.animation.i0_2;
import androidx.compose.material.F1_2;
import androidx.compose.material.Z_2;
import androidx.compose.material.a0_2;
import androidx.compose.material.Typography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.AppTheme;
import theme.DesignColors;
import theme.ThemedBoxContent;

/**
 * $switch_field picks one of three bodies. $contentColor holds a Float for kinds 0 and 1 and a
 * DesignColors for kind 2, so the casts below depend on the constructor used.
 */
public final class ContentLambda implements Function2 {
    // 0: provides the content color, 1: provides the content alpha, 2: applies the material theme
    public final int $switch_field;
    public final long $bgColor;
    public final Object $contentColor;
    public final Function2 $leftElement;

    /**
     * Kind 0. The Float may be null and is handed unchanged to the nested kind 1 body.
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
                    // shouldRun is false only when the low two bits equal 2. For example, changed
                    // 2 or 6 gives false, while 3 gives true and sets forceFlag to 1.
                    boolean shouldRun = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    androidx.compose.runtime.s_2 composerImpl = (androidx.compose.runtime.s_2) composer;
                    if (composerImpl.M(forceFlag, shouldRun)) {
                        androidx.compose.runtime.F_2 contentColorLocal = a0_2.a;
                        long bgColor = this.$bgColor;
                        // Kind 0 wraps a new kind 1 lambda built from the same alpha, left element
                        // and background color.
                        androidx.compose.runtime.c_2.a(i0_2.f(bgColor, contentColorLocal),
                                androidx.compose.runtime.internal.f_2.e(1673454785,
                                        new ContentLambda(contentAlpha, this.$leftElement, bgColor), composerImpl),
                                composerImpl, 56);
                    } else {
                        composerImpl.P();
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
                    androidx.compose.runtime.s_2 composerImpl = (androidx.compose.runtime.s_2) composer;
                    if (composerImpl.M(forceFlag, shouldRun)) {
                        Function2 leftElement = this.$leftElement;
                        // A null alpha falls back to a value computed from $bgColor, so kind 1
                        // accepts a missing alpha.
                        if (contentAlpha != null) {
                            // Each branch calls V with its own constant and ends with q(false).
                            // Keep those calls paired if either branch changes.
                            composerImpl.V(-2088826957);
                            androidx.compose.runtime.c_2.a(Z_2.a.b(contentAlpha), leftElement, composerImpl, 8);
                            composerImpl.q(false);
                        } else {
                            // no explicit alpha: derive it from the background color
                            composerImpl.V(-2088648211);
                            androidx.compose.runtime.c_2.a(
                                    Z_2.a.b(androidx.compose.ui.graphics.Color.d(this.$bgColor)), leftElement,
                                    composerImpl, 8);
                            composerImpl.q(false);
                        }
                    } else {
                        composerImpl.P();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // These casts hold only for the third constructor, which stores DesignColors
                    // and an e_2.
                    DesignColors colors = (DesignColors) this.$contentColor;
                    androidx.compose.runtime.internal.ComposableLambda content =
                            (androidx.compose.runtime.internal.ComposableLambda) this.$leftElement;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    boolean shouldRun = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    androidx.compose.runtime.s_2 composerImpl = (androidx.compose.runtime.s_2) composer;
                    if (composerImpl.M(forceFlag, shouldRun)) {
                        // Colors come from the captured DesignColors. Typography and shapes are
                        // read from AppTheme each time this runs.
                        androidx.compose.material.f_2.f(colors.materialColors,
                                (Typography) AppTheme.typography.materialTypography,
                                (F1_2) AppTheme.shapes.materialShapes,
                                androidx.compose.runtime.internal.f_2.e(34455916,
                                        new ThemedBoxContent(this.$bgColor, content), composerImpl),
                                composerImpl, 3072, 0);
                    } else {
                        composerImpl.P();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public ContentLambda(DesignColors contentColor, long bgColor, androidx.compose.runtime.internal.ComposableLambda leftElement) {
        $switch_field = 2;
        this.$contentColor = contentColor;
        this.$bgColor = bgColor;
        this.$leftElement = leftElement;
    }

    /**
     * Kind 1 differs from kind 0 only in parameter order, so reordering the arguments selects the
     * other body.
     */
    public ContentLambda(Float contentColor, Function2 leftElement, long bgColor) {
        $switch_field = 1;
        this.$contentColor = contentColor;
        this.$leftElement = leftElement;
        this.$bgColor = bgColor;
    }
}
