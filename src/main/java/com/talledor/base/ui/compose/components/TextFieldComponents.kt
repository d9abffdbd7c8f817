package com.talledor.base.ui.compose.components

import androidx.compose.animation.i0_2
import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.text.B_2
import androidx.compose.foundation.text.C_2
import androidx.compose.material.F1_2
import androidx.compose.material.G1_2
import androidx.compose.material.h2
import androidx.compose.material.i2_2
import androidx.compose.material.p0_2
import androidx.compose.material.r2_2
import androidx.compose.material.v2_2
import androidx.compose.material.w2_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.o0_2
import androidx.compose.runtime.u0_2
import androidx.compose.ui.graphics.Q_2
import androidx.compose.ui.graphics.T_2
import androidx.compose.ui.layout.W_2
import androidx.compose.ui.layout.l0_2
import androidx.compose.ui.layout.w_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.s_2
import androidx.compose.ui.text.P_2
import androidx.compose.ui.text.input.I_2
import androidx.compose.ui.text.input.y_2

object TextFieldComponents {
    /**
     * Yields null instead of throwing when the parent data is missing or not a B_2.
     */
    fun getLayoutId(measurable: w_2): Any? {
        val parentData = measurable.p()
        val layoutParent = parentData as? androidx.compose.ui.layout.B_2
        return layoutParent?.o
    }

    /**
     * A null baseline counts as 0.
     */
    fun getFirstBaseline(baseline: l0_2?): Int {
        return baseline?.o0() ?: 0
    }

    val NoPadding = N0.b.a(0, 0, 0, 0)
    val HorizontalPadding = 16f
    val LabelSpacing = 12f
    val IconPadding = 20f
    val HintSpacing = 10f
    val SmallSpacing = 4f

    init {
        H0_2.a(androidx.compose.ui.p_2.a, 48f, 48f)
    }

    val BorderWidth = 1f
    val FocusedBorderWidth = 2f

    fun BasicTextFieldWithDecoration(
        modifier: s_2,
        value: y_2,
        onValueChange: Function1<y_2, Unit>,
        enabled: Boolean,
        keyboardOptionsArg: C_2,
        keyboardActionsArg: B_2,
        textStyle: P_2,
        maxLines: Int,
        visualTransformation: I_2,
        interactionSource: androidx.compose.foundation.interaction.m_2,
        label: a9.n_2?,
        placeholder: Function2<androidx.compose.runtime.m_2, Int, Unit>?,
        textColor: Long,
        cursorColor: Long,
        radius: Float,
        elevation: Float,
        backgroundColor: Long,
        borderColor: Long,
        disabledColor: Long,
        shape: Q_2,
        content: androidx.compose.runtime.m_2,
        changed: Int,
        changed1: Int
    ) {
        // content must be an s_2 instance; any other composer type throws ClassCastException here.
        val composer = content as androidx.compose.runtime.s_2
        composer.X(-1846486774)
        // Bit flags telling which arguments changed since the last composition
        val flags1 = changed or
            (if (composer.g(modifier)) 4 else 2) or
            (if (composer.g(value)) 32 else 16) or
            (if (composer.i(onValueChange)) 256 else 128) or
            (if (composer.h(enabled)) 2048 else 1024) or
            (if (composer.h(false)) 16384 else 8192) or
            (if (composer.g(keyboardOptionsArg)) 131072 else 65536) or
            (if (composer.g(keyboardActionsArg)) 1048576 else 524288) or
            (if (composer.g(textStyle)) 8388608 else 4194304) or
            (if (composer.h(false)) 67108864 else 33554432) or
            (if (composer.e(maxLines)) 536870912 else 268435456)
        // A group the caller already set in changed1 is kept. Only groups left at zero are filled
        // from the composer's comparison.
        val flags2 = changed1 or
            (if ((changed1 and 6) == 0) (if (composer.g(visualTransformation)) 4 else 2) else 0) or
            (if ((changed1 and 48) == 0) (if (composer.g(interactionSource)) 32 else 16) else 0) or
            (if ((changed1 and 384) == 0) (if (composer.i(label)) 256 else 128) else 0) or
            (if ((changed1 and 3072) == 0) (if (composer.i(placeholder)) 2048 else 1024) else 0) or
            (if ((changed1 and 24576) == 0) (if (composer.i(null)) 16384 else 8192) else 0) or
            (if ((changed1 and 196608) == 0) (if (composer.i(null)) 131072 else 65536) else 0) or
            (if ((changed1 and 1572864) == 0) (if (composer.f(textColor)) 1048576 else 524288) else 0) or
            (if ((changed1 and 12582912) == 0) (if (composer.f(cursorColor)) 8388608 else 4194304) else 0) or
            (if ((changed1 and 100663296) == 0) (if (composer.d(radius)) 67108864 else 33554432) else 0) or
            (if ((changed1 and 805306368) == 0) (if (composer.d(elevation)) 536870912 else 268435456) else 0)
        // The 0x30 group is preset and never compared against the composer.
        val flags3 = 0x30 or
            (if (composer.f(backgroundColor)) 4 else 2) or
            (if (composer.f(disabledColor)) 256 else 128) or
            (if (composer.g(shape)) 2048 else 1024)
        // Each argument takes a 3-bit group: 4 when the composer reports a change, 2 when it does
        // not, and a group the caller already set is kept. The boolean passed here is true as soon
        // as any checked group breaks the all-unchanged pattern (0x12492492) or bit 0 is set. When
        // the call returns false, only P() runs and the field below is not rebuilt.
        if (composer.M(flags1 and 1, (flags1 and 306783379) != 306783378 || (flags2 and 306783379) != 306783378 || (flags3 and 1171) != 1170)) {
            val modifier2 = androidx.compose.ui.draw.e_2.d(
                androidx.compose.foundation.i_2.g(H0_2.a(modifier, i2_2.c, i2_2.b), borderColor, shape),
                BackgroundDrawer(elevation, backgroundColor)
            )
            androidx.compose.foundation.text.m_2.c(
                value,
                onValueChange,
                modifier2,
                enabled,
                false,
                textStyle,
                keyboardOptionsArg,
                keyboardActionsArg,
                false,
                maxLines,
                0,
                visualTransformation,
                null,
                interactionSource,
                T_2(disabledColor),
                androidx.compose.runtime.internal.f_2.e(164430189,
                    TextFieldContent(placeholder, label, textColor, cursorColor, radius),
                    composer
                ),
                composer,
                (flags1 and 0x1c00) or ((flags1 shr 3) and 0x7e) or (flags1 and 0xe000) or
                    ((flags1 shr 6) and 0x70000) or ((flags1 shl 3) and 0x380000) or
                    ((flags1 shl 3) and 0x1c00000) or (flags1 and 0xe000000) or (flags1 and 0x70000000),
                ((flags2 shl 3) and 0x70) or 0x30000 or ((flags2 shl 6) and 0x1c00),
                5120
            )
        } else {
            composer.P()
        }
        val scopeUpdate3: u0_2? = composer.s()
        if (scopeUpdate3 != null) {
            scopeUpdate3.d = SliderContent(modifier, value, onValueChange, enabled, keyboardOptionsArg, keyboardActionsArg, textStyle, maxLines, visualTransformation, interactionSource, label, placeholder, textColor, cursorColor, radius, elevation, backgroundColor, borderColor, disabledColor, shape, changed, changed1)
        }
    }

    fun Placeholder(
        color: Long,
        textStyle: P_2?,
        content: Function2<androidx.compose.runtime.m_2, Int, Unit>,
        composerParam: androidx.compose.runtime.m_2,
        changed: Int,
        defaults: Int
    ) {
        var style = textStyle
        val composer = composerParam as androidx.compose.runtime.s_2
        composer.X(1386849099)
        var flags2 = if ((changed and 6) == 0) (if (composer.f(color)) 4 else 2) or changed else changed
        // Bit 2 of defaults marks textStyle as defaulted. Its group is then preset to 0x30 and the
        // style is dropped at the body's start.
        val styleDefault = defaults and 2
        if (styleDefault != 0) {
            flags2 = flags2 or 0x30
        } else if ((changed and 0x30) == 0) {
            flags2 = flags2 or (if (composer.g(style)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            flags2 = flags2 or 0x180
        } else if ((changed and 0x180) == 0) {
            flags2 = flags2 or (if (composer.g(null)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            flags2 = flags2 or (if (composer.i(content)) 2048 else 1024)
        }
        if (composer.M(flags2 and 1, (flags2 and 1171) != 1170)) {
            if (styleDefault != 0) {
                style = null
            }
            val composedContent = androidx.compose.runtime.internal.f_2.e(-1310941183,
                ContentLambda(color, null, content),
                composer
            )
            // Without a style the content is invoked directly with 6. With a style, the style's
            // 32/16 group shifted right by 3 becomes 4/2 for r2_2.a's first argument.
            if (style != null) {
                composer.V(1322146521)
                r2_2.a(style, composedContent, composer, (flags2 shr 3 and 14) or 48)
            } else {
                composer.V(1322148157)
                composedContent.invoke(composer, 6)
            }
            composer.q(false)
        } else {
            composer.P()
        }
        val scopeUpdate: u0_2? = composer.s()
        if (scopeUpdate != null) {
            // The stored lambda gets the caller's original changed and defaults, not the computed
            // flags, and the style as possibly nulled above.
            scopeUpdate.d = TextLambda(color, style, content, changed, defaults)
        }
    }

    fun DecorationBox(
        innerTextField: Function2<androidx.compose.runtime.m_2, Int, Unit>,
        label: Function2<androidx.compose.runtime.m_2, Int, Unit>?,
        placeholder: a9.n_2?,
        textColor: Long,
        cursorColor: Long,
        radius: Float,
        content: androidx.compose.runtime.m_2,
        changed: Int
    ) {
        val topStart = androidx.compose.ui.d_2.a
        val composer = content as androidx.compose.runtime.s_2
        composer.X(-207211254)
        val flags2 = (if ((changed and 6) == 0) (if (composer.i(innerTextField)) 4 else 2) else 0) or
            changed or
            (if ((changed and 48) == 0) (if (composer.i(label)) 32 else 16) else 0) or
            (if ((changed and 384) == 0) (if (composer.i(placeholder)) 256 else 128) else 0) or
            (if ((changed and 3072) == 0) (if (composer.i(null)) 2048 else 1024) else 0) or
            (if ((changed and 24576) == 0) (if (composer.i(null)) 16384 else 8192) else 0) or
            (if ((changed and 196608) == 0) (if (composer.h(false)) 131072 else 65536) else 0) or
            (if ((changed and 1572864) == 0) (if (composer.f(textColor)) 1048576 else 524288) else 0) or
            (if ((changed and 12582912) == 0) (if (composer.f(cursorColor)) 8388608 else 4194304) else 0) or
            (if ((changed and 100663296) == 0) (if (composer.d(radius)) 67108864 else 33554432) else 0)
        if (composer.M(flags2 and 1, (flags2 and 38347923) != 38347922)) {
            // The cached measure policy is rebuilt only when the radius group reads 67108864 or
            // the false-constant group reads 131072. It is also built when nothing is stored yet,
            // so a steady radius keeps the same policy object.
            val changed3 = ((flags2 and 458752) == 131072) || ((flags2 and 234881024) == 67108864)
            var boxMeasurePolicy = composer.J()
            if (changed3 || boxMeasurePolicy === androidx.compose.runtime.l_2.a) {
                boxMeasurePolicy = DecorationBoxMeasurePolicy(radius)
                composer.g0(boxMeasurePolicy)
            }
            // The cast relies on the stored slot holding the DecorationBoxMeasurePolicy written
            // just above.
            val measurePolicy3 = boxMeasurePolicy as DecorationBoxMeasurePolicy
            val compositeKeyHash = composer.S.hashCode()
            val parent: o0_2 = composer.m()
            val modifierCompanion = androidx.compose.ui.p_2.a
            val modifier3 = androidx.compose.ui.a.c(composer, modifierCompanion)
            val uiNode = ComposeUiNode.g0
            val applier2 = uiNode.a()
            composer.Z()
            if (composer.R) {
                composer.l(applier2)
            } else {
                composer.j0()
            }
            androidx.compose.runtime.c_2.I(composer, measurePolicy3, uiNode.c())
            androidx.compose.runtime.c_2.I(composer, parent, uiNode.e())
            val ref = uiNode.b()
            if (composer.R || composer.J() != compositeKeyHash) {
                A0.a.B(compositeKeyHash, composer, compositeKeyHash, ref)
            }
            androidx.compose.runtime.c_2.I(composer, modifier3, uiNode.d())
            composer.V(1947666063)
            composer.q(false)
            composer.V(1947666063)
            composer.q(false)
            Math.max(0f, HorizontalPadding - LabelSpacing)
            // All three children share this padding: HorizontalPadding (16) at start and end and
            // nothing above or below, so each child is 32 narrower than the box.
            val padding = androidx.compose.foundation.layout.b.x(
                modifierCompanion, HorizontalPadding, 0.0f, HorizontalPadding, 0.0f, 10
            )
            // A null placeholder emits no hint child. The V/q pair still keeps both branches
            // balanced.
            if (placeholder != null) {
                composer.V(1962562524)
                // The three children are tagged "Hint", "Label" and "TextField". Anything that
                // picks children by id depends on these exact strings.
                val placeholderWithLayout = androidx.compose.ui.layout.A_2.h(modifierCompanion, "Hint").k0(padding)
                // placeholder's group 256/128 shifted right by 3 becomes 32/16, i.e. slot 1, after
                // the modifier passed first.
                placeholder.invoke(placeholderWithLayout, composer, (flags2 shr 3) and 112)
            } else {
                composer.V(1947666063)
            }
            composer.q(false)
            if (label != null) {
                composer.V(1962771774)
                val labelModifier = androidx.compose.ui.layout.A_2.h(modifierCompanion, "Label").k0(padding)
                val measurePolicy4: W_2 = androidx.compose.foundation.layout.o_2.d(topStart, false)
                val compositeKeyHash2 = composer.S.hashCode()
                val parent2: o0_2 = composer.m()
                val modifier4 = androidx.compose.ui.a.c(composer, labelModifier)
                val applier4 = uiNode.a()
                composer.Z()
                if (composer.R) {
                    composer.l(applier4)
                } else {
                    composer.j0()
                }
                val ref2 = A0.a.z(uiNode, composer, measurePolicy4, composer, parent2)
                if (composer.R || composer.J() != compositeKeyHash2) {
                    A0.a.B(compositeKeyHash2, composer, compositeKeyHash2, ref2)
                }
                androidx.compose.runtime.c_2.I(composer, modifier4, uiNode.d())
                // label's group 32/16 shifted right by 3 lands in slot 0 as 4/2.
                i0_2.x((flags2 shr 3) and 14, label, composer, true, false)
            } else {
                composer.V(1947666063)
                composer.q(false)
            }
            val textFieldModifier = androidx.compose.ui.layout.A_2.h(modifierCompanion, "TextField").k0(padding)
            val measurePolicy5: W_2 = androidx.compose.foundation.layout.o_2.d(topStart, true)
            val compositeKeyHash3 = composer.S.hashCode()
            val parent3: o0_2 = composer.m()
            val modifier5 = androidx.compose.ui.a.c(composer, textFieldModifier)
            val applier6 = uiNode.a()
            composer.Z()
            if (composer.R) {
                composer.l(applier6)
            } else {
                composer.j0()
            }
            val ref3 = A0.a.z(uiNode, composer, measurePolicy5, composer, parent3)
            if (composer.R || composer.J() != compositeKeyHash3) {
                A0.a.B(compositeKeyHash3, composer, compositeKeyHash3, ref3)
            }
            androidx.compose.runtime.c_2.I(composer, modifier5, uiNode.d())
            // innerTextField's group already sits in slot 0 and passes through unshifted.
            i0_2.x(flags2 and 14, innerTextField, composer, true, true)
        } else {
            composer.P()
        }
        val scopeUpdate2: u0_2? = composer.s()
        if (scopeUpdate2 != null) {
            scopeUpdate2.d = OutlinedTextFieldContent(innerTextField, label, placeholder, textColor, cursorColor, radius, changed)
        }
    }

    fun OutlinedTextFieldInternal(
        value: y_2,
        onValueChange: Function1<y_2, Unit>,
        modifier: s_2,
        placeholder: String?,
        enabled: Boolean,
        isError: Boolean,
        textStyle: P_2,
        label: String?,
        visualTransformation: I_2,
        keyboardOptions: C_2,
        keyboardActions: B_2,
        maxLines: Int,
        interactionSource: androidx.compose.foundation.interaction.m_2,
        shape: Q_2,
        colors: h2,
        content: androidx.compose.runtime.m_2,
        changed: Int,
        changed1: Int,
        changed2: Int
    ) {
        var isErrorState = isError
        val composer = content as androidx.compose.runtime.s_2
        composer.X(1246278317)
        val flags2 = changed or
            (if ((changed and 48) == 0) (if (composer.g(value)) 32 else 16) else 0) or
            (if ((changed and 384) == 0) (if (composer.i(onValueChange)) 256 else 128) else 0) or
            (if ((changed and 3072) == 0) (if (composer.g(modifier)) 2048 else 1024) else 0) or
            (if ((changed and 24576) == 0) (if (composer.g(placeholder)) 16384 else 8192) else 0) or
            (if ((changed and 196608) == 0) (if (composer.h(enabled)) 131072 else 65536) else 0) or
            (if ((changed and 1572864) == 0) (if (composer.h(false)) 1048576 else 524288) else 0) or
            (if ((changed and 12582912) == 0) 4194304 else 0) or
            (if ((changed and 100663296) == 0) (if (composer.g(textStyle)) 67108864 else 33554432) else 0) or
            (if ((changed and 805306368) == 0) (if (composer.g(label)) 536870912 else 268435456) else 0)
        var flags3 = changed1
        if ((changed1 and 6) == 0) {
            flags3 = changed1 or (if (composer.g(null)) 4 else 2)
        }
        if ((changed1 and 48) == 0) {
            flags3 = flags3 or (if (!composer.i(null)) 16 else 32)
        }
        if ((changed1 and 384) == 0) {
            flags3 = flags3 or (if (!composer.i(null)) 128 else 256)
        }
        if ((changed1 and 3072) == 0) {
            flags3 = flags3 or (if (composer.g(visualTransformation)) 2048 else 1024)
        }
        if ((changed1 and 24576) == 0) {
            flags3 = flags3 or (if (composer.g(keyboardOptions)) 16384 else 8192)
        }
        if ((changed1 and 196608) == 0) {
            flags3 = flags3 or (if (composer.g(keyboardActions)) 131072 else 65536)
        }
        if ((changed1 and 1572864) == 0) {
            flags3 = flags3 or (if (!composer.h(false)) 524288 else 1048576)
        }
        if ((changed1 and 12582912) == 0) {
            flags3 = flags3 or (if (composer.e(maxLines)) 8388608 else 4194304)
        }
        if ((changed1 and 100663296) == 0) {
            flags3 = flags3 or (if (composer.g(interactionSource)) 67108864 else 33554432)
        }
        if ((changed1 and 805306368) == 0) {
            flags3 = flags3 or (if (composer.g(shape)) 536870912 else 268435456)
        }
        var flags5 = changed2
        if ((changed2 and 6) == 0) {
            flags5 = changed2 or (if (!composer.g(colors)) 2 else 4)
        }
        if (composer.M(flags2 and 1, (flags2 and 306783377) != 306783376 || (flags3 and 306783379) != 306783378 || (flags5 and 3) != 2)) {
            composer.R()
            val flags6: Int
            if ((changed and 1) != 0 && !composer.x()) {
                composer.P()
                // This mask clears bits 22 to 24. Both branches apply it, so that group never
                // reaches the callee.
                flags6 = flags2 and 0xfe3fffff.toInt()
            } else {
                // On this path the isError argument is replaced. isErrorState becomes true exactly
                // when placeholder holds non-whitespace text, so a null or blank placeholder
                // always gives false here.
                isErrorState = !placeholder.isNullOrBlank()
                flags6 = 0xfe3fffff.toInt() and flags2
            }
            composer.r()
            var textColorValue: Long
            // In the error state the color comes from colors.b. Otherwise textStyle's own color is
            // used, and only a value of 16L falls back to colors.d(enabled).
            if (isErrorState) {
                composer.V(-622378094)
                textColorValue = ((colors as p0_2).b(
                    enabled,
                    isErrorState,
                    interactionSource,
                    composer,
                    (flags6 shr 15 and 0xe) or (flags3 shr 18 and 0x380) or (flags5 shl 9 and 0x1c00)
                ).value as androidx.compose.ui.graphics.p_2).a_6
                composer.q(false)
            } else {
                composer.V(-2113812761)
                textColorValue = textStyle.b()
                if (textColorValue == 16L) {
                    textColorValue = ((colors as p0_2).d(enabled, composer).value as androidx.compose.ui.graphics.p_2).a_6
                }
                composer.q(false)
            }
            // Only the color is merged in; every other field of textStyle is kept.
            val mergedTextStyle = textStyle.d(P_2(textColorValue, 0L, null, null, 0L, 0, 0, 0L, null, 16777214))
            // interactionSource's group 67108864 shifted right by 24 gives 4, i.e. slot 0 of this
            // call.
            val isFocused = androidx.compose.foundation.interaction.h.a(interactionSource, composer, flags3 shr 24 and 0xe).value as Boolean
            // The transformed text is cached and recomputed only when the visualTransformation
            // group reads 2048 (changed) or value.a_6 changed.
            val transformChanged = ((flags3 and 0x1c00) == 2048) or composer.g(value.a_6)
            var transformed = composer.J()
            if (transformChanged || transformed === androidx.compose.runtime.l_2.a) {
                transformed = visualTransformation.c(value.a_6)
                composer.g0(transformed)
            }
            val transformedText = (transformed as androidx.compose.ui.text.input.G_2).a
            // Focus wins over content. Emptiness is judged on the transformed text, not the raw
            // value, so a transformation that adds characters to empty input gives
            // UnfocusedNotEmpty.
            val phase = if (isFocused) {
                InputPhase.Focused
            } else if (transformedText.b.length == 0) {
                InputPhase.UnfocusedEmpty
            } else {
                InputPhase.UnfocusedNotEmpty
            }
            val labelColor = InputPhaseColor(colors, enabled, interactionSource)
            val typographyLocal: a1_2 = w2_2.b
            val typography = composer.k(typographyLocal) as v2_2
            val subtitle1 = typography.g
            val caption = typography.l
            val unspecified = androidx.compose.ui.graphics.p_2.h_2
            // Override the typography colors when only one of the two styles defines a color
            val overrideColors = androidx.compose.ui.graphics.p_2.c(subtitle1.b(), unspecified) &&
                !androidx.compose.ui.graphics.p_2.c(caption.b(), unspecified) ||
                !androidx.compose.ui.graphics.p_2.c(subtitle1.b(), unspecified) &&
                androidx.compose.ui.graphics.p_2.c(caption.b(), unspecified)
            composer.V(-622341048)
            var labelTextColor = (composer.k(typographyLocal) as v2_2).l.b()
            // The caption color is replaced only when overrideColors holds and the caption color
            // equals 16L. A caption that sets its own color is never replaced.
            if (overrideColors) {
                composer.V(-804454738)
                labelTextColor = if (labelTextColor == 16L) {
                    (labelColor.invoke(phase, composer, 0) as androidx.compose.ui.graphics.p_2).a_6
                } else {
                    labelTextColor
                }
                composer.q(false)
            } else {
                composer.V(943882515)
                composer.q(false)
            }
            composer.q(false)
            composer.V(-622334934)
            var inputTextColor = (composer.k(typographyLocal) as v2_2).g.b()
            // This is the same rule as for the label color, applied to subtitle1.
            if (overrideColors) {
                composer.V(1023044301)
                if (inputTextColor == 16L) {
                    inputTextColor = (labelColor.invoke(phase, composer, 0) as androidx.compose.ui.graphics.p_2).a_6
                }
            } else {
                composer.V(33002772)
            }
            composer.q(false)
            composer.q(false)
            // Only null hides the label; an empty string still counts as shown.
            val showLabel = label != null
            val decoration = androidx.compose.runtime.internal.f_2.e(661402454,
                TextFieldDecorationContent(label, transformedText, modifier, isErrorState, colors, enabled, interactionSource, typography, overrideColors, value, onValueChange, keyboardOptions, keyboardActions, mergedTextStyle, maxLines, visualTransformation, shape, placeholder),
                composer
            )
            TextFieldTransitionScope.Transition(phase, labelTextColor, inputTextColor, labelColor, showLabel, decoration, composer, 1769472)
        } else {
            composer.P()
        }
        val scopeUpdate5: u0_2? = composer.s()
        if (scopeUpdate5 != null) {
            scopeUpdate5.d = OutlinedTextFieldInternalContent(value, onValueChange, modifier, placeholder, enabled, isErrorState, textStyle, label, visualTransformation, keyboardOptions, keyboardActions, maxLines, interactionSource, shape, colors, changed, changed1, changed2)
        }
    }

    fun OutlinedTextField(
        value: String,
        onValueChange: Function1<String, Unit>,
        modifier: s_2,
        placeholder: String?,
        enabled: Boolean,
        textStyle: P_2,
        label: String?,
        visualTransformation: I_2,
        keyboardOptions: C_2,
        keyboardActions: B_2,
        maxLines: Int,
        interactionSource: androidx.compose.foundation.interaction.m_2,
        shape: Q_2,
        colors: h2,
        content: androidx.compose.runtime.m_2,
        changed: Int,
        changed1: Int,
        changed2: Int
    ) {
        var placeholderArg = placeholder
        var enabledArg = enabled
        var maxLinesArg = maxLines
        var keyboardOptionsArg = keyboardOptions
        val composer = content as androidx.compose.runtime.s_2
        composer.X(-165317506)
        var flags2 = if ((changed and 48) == 0) (if (composer.g(value)) 32 else 16) or changed else changed
        if ((changed and 384) == 0) {
            flags2 = flags2 or (if (composer.i(onValueChange)) 256 else 128)
        }
        if ((changed and 3072) == 0) {
            flags2 = flags2 or (if (composer.g(modifier)) 2048 else 1024)
        }
        // Bit 8 of changed2 marks placeholder as defaulted. The group is then preset to 0x6000 and
        // placeholder becomes null on the defaults path.
        val placeholderDefault = changed2 and 8
        if (placeholderDefault != 0) {
            flags2 = flags2 or 0x6000
        } else if ((changed and 24576) == 0) {
            flags2 = flags2 or (if (composer.g(placeholder)) 16384 else 8192)
        }
        var flags3 = 0x1b0000 or flags2
        if ((changed and 12582912) == 0) {
            flags3 = 0x5b0000 or flags2
        }
        val flags4 = (if ((changed and 100663296) == 0) flags3 or (if (composer.g(label)) 67108864 else 33554432) else flags3) or 0x30000000
        var flags6 = changed1 or 0x1b6
        val keyboardOptionsDefault = changed2 and 0x1000
        if (keyboardOptionsDefault != 0) {
            // When keyboardOptions is defaulted, that group is set to 0xc00 and the caller's
            // changed1 bits are discarded (3510 is 0x1b6 plus 0xc00).
            flags6 = 3510
        } else if ((changed1 and 3072) == 0) {
            flags6 = flags6 or (if (composer.g(keyboardOptions)) 2048 else 1024)
        }
        val flags7 = flags6 or 0x12db2000
        var textStyleArg: P_2
        var visualTransformationArg: I_2
        var keyboardActionsArg: B_2
        var interactionSourceArg: androidx.compose.foundation.interaction.m_2
        var shapeArg: Q_2
        var colorsArg: h2
        if (composer.M(flags4 and 1, (flags4 and 306783377) != 306783376 || (flags7 and 306783379) != 306783378)) {
            composer.R()
            val emptyValue: Z_2 = androidx.compose.runtime.l_2.a
            val flags8: Int
            val flags9: Int
            if ((changed and 1) != 0 && !composer.x()) {
                composer.P()
                flags8 = flags4 and 0xfe3fffff.toInt()
                flags9 = flags7 and 0x81ff1fff.toInt()
                textStyleArg = textStyle
                visualTransformationArg = visualTransformation
                keyboardActionsArg = keyboardActions
                interactionSourceArg = interactionSource
                shapeArg = shape
                colorsArg = colors
            } else {
                // On the defaults path several arguments are ignored. placeholder is nulled only
                // when flagged as defaulted, but textStyle, keyboardActions, interactionSource,
                // shape, colors and visualTransformation always come from defaults. enabled always
                // becomes true, and maxLines always becomes Int.MAX_VALUE.
                if (placeholderDefault != 0) {
                    placeholderArg = null
                }
                textStyleArg = composer.k(r2_2.a) as P_2
                flags8 = flags4 and 0xfe3fffff.toInt()
                keyboardOptionsArg = if (keyboardOptionsDefault != 0) C_2.g else keyboardOptionsArg
                keyboardActionsArg = B_2(null, null, null, 63)
                val rememberedSource = composer.J()
                // A new source is made with i0_2.g only when the slot still holds emptyValue;
                // otherwise the stored one is reused.
                interactionSourceArg = (if (rememberedSource === emptyValue) i0_2.g(composer) else rememberedSource) as androidx.compose.foundation.interaction.m_2
                val zeroCorner = k0.c_2.a
                // The shape starts from the theme's F1_2.a with two corners replaced by
                // zeroCorner.
                shapeArg = k0.a.b((composer.k(G1_2.a) as F1_2).a, null, null, zeroCorner, zeroCorner, 3)
                colorsArg = i2_2.i(composer)
                visualTransformationArg = androidx.compose.ui.text.input.H_2.a
                flags9 = flags7 and 0x81ff1fff.toInt()
                maxLinesArg = Int.MAX_VALUE
                enabledArg = true
            }
            composer.r()
            // The holder is created once from the first value and never rebuilt. Later strings
            // reach the field only through y_2.b at the next line.
            var stateHolder = composer.J()
            if (stateHolder === emptyValue) {
                stateHolder = androidx.compose.runtime.c_2.B(y_2(value, 0L, 6))
                composer.g0(stateHolder)
            }
            val textFieldValueState: Z0_2 = stateHolder as h0_2
            val textFieldValue = y_2.b(textFieldValueState.value as y_2, value)
            // The callback is rebuilt when value's group reads 32 (changed), when onValueChange's
            // group reads 256, or when nothing is stored yet. Otherwise the stored callback keeps
            // the earlier captures.
            val callbackChanged = ((flags8 and 0x70) == 32) || ((flags8 and 0x380) == 256)
            var valueCallback = composer.J()
            if (callbackChanged || valueCallback === emptyValue) {
                valueCallback = Cd.d_2(value, 3, onValueChange, textFieldValueState)
                composer.g0(valueCallback)
            }
            OutlinedTextFieldInternal(
                textFieldValue,
                valueCallback as Function1<y_2, Unit>,
                modifier,
                placeholderArg,
                enabledArg,
                false,
                textStyleArg,
                label,
                visualTransformationArg,
                keyboardOptionsArg,
                keyboardActionsArg,
                maxLinesArg,
                interactionSourceArg,
                shapeArg,
                colorsArg,
                composer,
                (0x3ffc00 and flags8) or (flags8 shl 3 and 0x70000000),
                (flags8 shr 27 and 0xe) or 0xdb0 or (flags9 shl 3 and 0xe000) or 0x6d80000,
                0
            )
        } else {
            composer.P()
            textStyleArg = textStyle
            visualTransformationArg = visualTransformation
            shapeArg = shape
            colorsArg = colors
            keyboardActionsArg = keyboardActions
            interactionSourceArg = interactionSource
        }
        val scopeUpdate: u0_2? = composer.s()
        if (scopeUpdate != null) {
            scopeUpdate.d = OutlinedTextFieldStringContent(value, onValueChange, modifier, placeholderArg, enabledArg, textStyleArg, label, visualTransformationArg, keyboardOptionsArg, keyboardActionsArg, maxLinesArg, interactionSourceArg, shapeArg, colorsArg, changed, changed1, changed2)
        }
    }
}
