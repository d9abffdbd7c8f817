package com.talledor.base.ui.compose.components

import androidx.compose.animation.i0_2
import androidx.compose.material.h2
import androidx.compose.material.p0_2
import androidx.compose.material.r2_2
import androidx.compose.material.v2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.o0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import lambdas.BooleanLambdas
import layoutsupport.CompositeKeyUpdater

/**
 * Draws the label, the input field and, when helperText is non-blank, helper text below it.
 * invoke's parameters change per call; constructor values stay fixed.
 */
internal class OutlinedInputField(
    private val label: String?,
    text: androidx.compose.ui.text.h,
    private val modifier: Modifier,
    private val isError: Boolean,
    private val colors: h2,
    private val enabled: Boolean,
    private val interactionSource: androidx.compose.foundation.interaction.m_2,
    private val labelStyle: v2_2,
    private val singleLine: Boolean,
    private val value: androidx.compose.ui.text.input.y_2,
    private val onValueChange: (androidx.compose.ui.text.input.y_2) -> Unit,
    private val keyboardOptions: androidx.compose.foundation.text.C_2,
    private val keyboardActions: androidx.compose.foundation.text.B_2,
    private val textStyle: androidx.compose.ui.text.P_2,
    private val maxLines: Int,
    private val visualTransformation: androidx.compose.ui.text.input.I_2,
    private val cursorBrush: androidx.compose.ui.graphics.Q_2,
    private val helperText: String?
) : (Float, Color, Color, Dp, Float, Composer, Int) -> Unit {

    override fun invoke(
        labelProgress: Float,
        labelTextStyleColor: Color,
        labelContentColor: Color,
        indicatorWidth: Dp,
        contentAlpha: Float,
        composer: Composer,
        changed: Int
    ) {
        // Each parameter owns a bit group in changed: labelProgress bits 1-2, labelTextStyleColor
        // 4-5, labelContentColor 7-8, indicatorWidth 10-11, contentAlpha 13-14. An empty group is
        // filled with 4 or 2 shifted by its position, such as 32 or 16.
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as ComposerImpl).d(labelProgress)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            // Color is compared by its raw bits. value is ULong, so toLong keeps the bits
            // unchanged.
            dirty = dirty or if ((composer as ComposerImpl).f(labelTextStyleColor.value.toLong())) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if ((composer as ComposerImpl).f(labelContentColor.value.toLong())) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if ((composer as ComposerImpl).d(indicatorWidth.value)) 2048 else 1024
        }
        val dirtyAll = if ((changed and 0x6000) == 0) {
            dirty or (if ((composer as ComposerImpl).d(contentAlpha)) 16384 else 8192)
        } else {
            dirty
        }
        val composerImpl = composer as ComposerImpl
        // 0x12493 keeps bit 0 and the low bit of six groups. It equals 74898 only when bit 0 is
        // clear and every low bit is set, e.g. 2+16+128+1024+8192 plus 65536 from changed.
        if (composerImpl.M(dirtyAll and 1, (0x12493 and dirtyAll) != 74898)) {
            val labelText = this.label
            val labelContent: androidx.compose.runtime.internal.e_2?
            if (labelText == null) {
                // Both branches make one V call and one q(false), so the count stays balanced
                // whether or not a label exists.
                composerImpl.V(-1469265645)
                composerImpl.q(false)
                labelContent = null
            } else {
                composerImpl.V(-1469265644)
                // The label is wrapped only when non-null. Otherwise null reaches InputField.
                labelContent = androidx.compose.runtime.internal.f_2.e(
                    555552696,
                    InputLabel(labelStyle, labelProgress, labelContentColor, singleLine, labelTextStyleColor, labelText),
                    composerImpl
                )
                composerImpl.q(false)
            }
            composerImpl.V(-1468348665)
            composerImpl.q(false)
            val isError = this.isError
            // A new BooleanLambdas is built only when h(isError) is true or J() returns l_2.a.
            // Otherwise the block from J() is reused.
            val isErrorChanged = composerImpl.h(isError)
            var semanticsBlock = composerImpl.J()
            if (isErrorChanged || semanticsBlock === androidx.compose.runtime.l_2.a) {
                semanticsBlock = BooleanLambdas(isError, 3)
                composerImpl.g0(semanticsBlock)
            }
            val semanticsModifier = androidx.compose.ui.semantics.o_2.b(
                modifier,
                false,
                semanticsBlock as Function1<Any?, Unit>
            )
            composerImpl.V(-1468018297)
            // colors must be a p0_2. Any other h2 fails here with ClassCastException.
            val defaultColors = colors as p0_2
            composerImpl.V(1016171324)
            val enabled = this.enabled
            // Disabled fields use defaultColors.j and enabled ones use i. The placeholder below
            // uses m and l the same way.
            val textColorState: Z0_2 = androidx.compose.runtime.c_2.H(
                if (!enabled) defaultColors.j else defaultColors.i,
                composerImpl
            )
            composerImpl.q(false)
            val textColor = textColorState.value as Color
            composerImpl.q(false)
            composerImpl.V(-1467782170)
            composerImpl.V(225259054)
            val placeholderColorState: Z0_2 = androidx.compose.runtime.c_2.H(
                if (!enabled) defaultColors.m else defaultColors.l,
                composerImpl
            )
            composerImpl.q(false)
            val placeholderColor = placeholderColorState.value as Color
            composerImpl.q(false)
            val columnModifier: Modifier = androidx.compose.animation.q_2.a()
            val measurePolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.k_2.c,
                androidx.compose.ui.d_2.m,
                composerImpl,
                0
            )
            val compositeKeyHash = composerImpl.S.hashCode()
            val localMap: o0_2 = composerImpl.m()
            val materializedModifier: Modifier = androidx.compose.ui.a.c(composerImpl, columnModifier)
            val nodeCompanion = ComposeUiNode.Companion
            val nodeFactory: () -> ComposeUiNode = nodeCompanion.a()
            composerImpl.Z()
            if (composerImpl.R) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.j0()
            }
            val setCompositeKeyHash = i0_2.t(nodeCompanion, composerImpl, measurePolicy, composerImpl, localMap)
            // The key update runs on the R path and whenever J() differs from the current hash.
            if (composerImpl.R || composerImpl.J() != compositeKeyHash) {
                CompositeKeyUpdater.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.I(composerImpl, materializedModifier, nodeCompanion.d())
            val interactionSource = this.interactionSource
            // Indicator and cursor colors follow isError. The indicator also follows enabled and
            // the interaction source.
            val indicatorColor = defaultColors.b(enabled, isError, interactionSource, composerImpl, 0).value as Color
            val transparent = Color.h_2
            val cursorColor = defaultColors.a(isError, composerImpl).value as Color
            // The last argument moves dirtyAll bits 1-3 (labelProgress) to 25-27 and bits 10-12
            // (indicatorWidth) to 28-30. For example, dirtyAll 4 gives 0x4000000.
            TextFieldComponents.InputField(
                semanticsModifier,
                value,
                onValueChange,
                enabled,
                keyboardOptions,
                keyboardActions,
                textStyle,
                maxLines,
                visualTransformation,
                interactionSource,
                null,
                labelContent,
                textColor,
                placeholderColor,
                labelProgress,
                indicatorWidth,
                indicatorColor,
                transparent,
                cursorColor,
                cursorBrush,
                composerImpl,
                0,
                ((dirtyAll shl 24) and 0xe000000) or ((dirtyAll shl 18) and 0x70000000)
            )
            val helperText = this.helperText
            // Null or blank helper text, such as "  ", renders nothing. Its color follows enabled
            // and isError.
            if (!helperText.isNullOrBlank()) {
                composerImpl.V(-2041145664)
                val horizontalPadding = TextFieldComponents.HorizontalPadding
                r2_2.b(
                    helperText,
                    androidx.compose.foundation.layout.b.x(Modifier, horizontalPadding, 8f, 0.0f, 2f, 4),
                    defaultColors.c(enabled, isError, interactionSource, composerImpl, 0).value as Color,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 48, 0, 131064
                )
            } else {
                composerImpl.V(-2051888714)
            }
            composerImpl.q(false)
            composerImpl.q(true)
        } else {
            composerImpl.P()
        }
    }
}
