/*
 * Composable body of an outlined text field, called with the animated label progress, the label
 * colours, the indicator width and the content alpha. It records which of those arguments changed
 * in a bit set. Unless the composer skips, it then builds an optional label lambda, a remembered
 * error semantics block and the text colours. Last, it emits a column that holds the decorated
 * basic text field and, when present, the helper text. Replace groups bracket each conditional
 * branch so that both branches keep a stable slot layout.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.talledor.base.ui.compose.components

import androidx.compose.material.TextFieldColors
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import lambdas.BooleanLambdas
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

internal class OutlinedInputField(
    private val label: String?,
    text: androidx.compose.ui.text.AnnotatedString,
    private val modifier: Modifier,
    private val isError: Boolean,
    private val colors: TextFieldColors,
    private val enabled: Boolean,
    private val interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
    private val labelStyle: Typography,
    private val singleLine: Boolean,
    private val value: androidx.compose.ui.text.input.TextFieldValue,
    private val onValueChange: (androidx.compose.ui.text.input.TextFieldValue) -> Unit,
    private val keyboardOptions: androidx.compose.foundation.text.KeyboardOptions,
    private val keyboardActions: androidx.compose.foundation.text.KeyboardActions,
    private val textStyle: androidx.compose.ui.text.TextStyle,
    private val maxLines: Int,
    private val visualTransformation: androidx.compose.ui.text.input.VisualTransformation,
    private val cursorBrush: androidx.compose.ui.graphics.Shape,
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
        // Each argument owns its own bits of changed. When those bits are zero, the composer is
        // asked and the answer is recorded: with changed 0, a new labelProgress gives dirty 4 and
        // an equal one gives 2. An argument whose bits are already set keeps the caller's value.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(labelProgress)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(labelTextStyleColor.value.toLong())) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.changed(labelContentColor.value.toLong())) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composer.changed(indicatorWidth.value)) 2048 else 1024
        }
        val dirtyAll = if ((changed and 0x6000) == 0) {
            dirty or (if (composer.changed(contentAlpha)) 16384 else 8192)
        } else {
            dirty
        }
        val composerImpl = composer
        // The content runs whenever dirtyAll masked with 0x12493 differs from 74898 (0x12492).
        // Only in that one case does shouldExecute decide, using the low bit of dirtyAll.
        if (composerImpl.shouldExecute((0x12493 and dirtyAll) != 74898, dirtyAll and 1)) {
            val labelText = this.label
            val labelContent: androidx.compose.runtime.internal.ComposableLambda?
            if (labelText == null) {
                composerImpl.startReplaceGroup(-1469265645)
                composerImpl.endReplaceGroup()
                labelContent = null
            } else {
                composerImpl.startReplaceGroup(-1469265644)
                labelContent = androidx.compose.runtime.internal.composableLambda(
                    composerImpl, 555552696, true,
                    InputLabel(labelStyle, labelProgress, labelContentColor, singleLine, labelTextStyleColor, labelText)
                )
                composerImpl.endReplaceGroup()
            }
            composerImpl.startReplaceGroup(-1468348665)
            composerImpl.endReplaceGroup()
            val isError = this.isError
            val isErrorChanged = composerImpl.changed(isError)
            // The semantics block is cached in a slot. It is rebuilt only when isError changes or
            // the slot is still empty, so recompositions reuse the same instance.
            var semanticsBlock = composerImpl.rememberedValue()
            if (isErrorChanged || semanticsBlock === androidx.compose.runtime.Composer.Empty) {
                semanticsBlock = BooleanLambdas(isError, 3)
                composerImpl.updateRememberedValue(semanticsBlock)
            }
            val semanticsModifier = modifier.semantics(
                false,
                semanticsBlock as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit
            )
            composerImpl.startReplaceGroup(-1468018297)
            val defaultColors = colors
            composerImpl.startReplaceGroup(1016171324)
            val enabled = this.enabled
            // TextFieldColors returns each colour as State, and the value is read once here. Each
            // call sits in its own nested pair of start and end group calls, and those pairs must
            // stay matched.
            val textColorState: State<Color> = (@Composable {
                defaultColors.textColor(enabled)
            } as (Composer, Int) -> State<Color>)(composerImpl, 0)
            composerImpl.endReplaceGroup()
            val textColor = textColorState.value as Color
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1467782170)
            composerImpl.startReplaceGroup(225259054)
            val placeholderColorState: State<Color> = (@Composable {
                defaultColors.placeholderColor(enabled)
            } as (Composer, Int) -> State<Color>)(composerImpl, 0)
            composerImpl.endReplaceGroup()
            val placeholderColor = placeholderColorState.value as Color
            composerImpl.endReplaceGroup()
            val columnModifier: Modifier = Modifier
            // The column node (top arrangement, start alignment) is emitted through Column.
            val interactionSource = this.interactionSource
            (@Composable { androidx.compose.foundation.layout.Column(columnModifier) {
            // Inside the column, the indicator and cursor colours come from the same colours
            // object, and isError (plus the interaction source for the indicator) selects them.
            val indicatorColor = (@Composable { defaultColors.indicatorColor(enabled, isError, interactionSource).value } as (Composer, Int) -> Color)(composerImpl, 0)
            val transparent = Color.Unspecified
            val cursorColor = (@Composable { defaultColors.cursorColor(isError).value } as (Composer, Int) -> Color)(composerImpl, 0)
            // The last flag passes two slots of dirtyAll on. Shifting left by 24 and masking with
            // 0xe000000 moves the labelProgress bits (mask 0xe). Shifting left by 18 and masking
            // with 0x70000000 moves bits 0x1c00, which cover the indicatorWidth slot. For dirtyAll
            // 4 the flag is 0x4000000.
            TextFieldComponents.BasicTextFieldWithDecoration(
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
                labelContent as Function2<Composer, Int, Unit>?,
                textColor.value.toLong(),
                placeholderColor.value.toLong(),
                labelProgress,
                indicatorWidth.value,
                indicatorColor.value.toLong(),
                transparent.value.toLong(),
                cursorColor.value.toLong(),
                cursorBrush,
                composerImpl,
                0,
                ((dirtyAll shl 24) and 0xe000000) or ((dirtyAll shl 18) and 0x70000000)
            )
            val helperText = this@OutlinedInputField.helperText
            // Helper text is shown only when it is non-null and not blank. Each branch opens its
            // own group, and the single endReplaceGroup after the if closes whichever one was
            // opened.
            if (!helperText.isNullOrBlank()) {
                composerImpl.startReplaceGroup(-2041145664)
                val horizontalPadding = TextFieldComponents.HorizontalPadding
                (@Composable { Text(
                    helperText,
                    Modifier.padding(start = horizontalPadding.dp, top = 8.dp, bottom = 2.dp),
                    defaultColors.labelColor(enabled, isError, interactionSource).value
                ) } as (Composer, Int) -> Unit)(composerImpl, 48)
            } else {
                composerImpl.startReplaceGroup(-2051888714)
            }
            composerImpl.endReplaceGroup()
            } } as (Composer, Int) -> Unit)(composerImpl, 0)
        } else {
            // Nothing changed and the composer allows skipping, so the body keeps its previous
            // output.
            composerImpl.skipToGroupEnd()
        }
    }
}
