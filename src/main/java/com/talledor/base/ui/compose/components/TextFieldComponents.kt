/*
 * Builds Material text fields on top of foundation's BasicTextField by driving the Compose
 * Composer directly. Each function takes the Composer plus change bitmasks, opens a restart group,
 * uses per-argument change bits to decide whether to run or skip, and registers a restart lambda
 * when the group closes. OutlinedTextField turns a plain String into a remembered
 * MutableState<TextFieldValue>, fills theme defaults, and calls OutlinedTextFieldInternal. That
 * function works out error state, text colors, focus and an input phase, then hands layout to
 * AnimatedInputStateContent. BasicTextFieldWithDecoration, DecorationBox and Placeholder supply
 * the inner field, the layoutId-tagged children and an optional text style; on every path each
 * start group call needs its matching end call.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.talledor.base.ui.compose.components

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.material.Typography
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.layout.Layout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.drawBehind
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material.TextFieldDefaults
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A singleton holding shared size constants and composable entry points; its only state is the
 * constant vals declared below.
 */
object TextFieldComponents {
    /** A ComposableLambda as the composable type it is called as; a plain `as` would test it as a two-argument function, the first arity it has. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> composableOf(lambda: Any): T = lambda as T

    /**
     * Yields null instead of throwing when the parent data is missing or not a KeyboardActions.
     */
    val IntrinsicMeasurable.layoutId: Any? get() {
        val parentData = parentData
        // Reads the parent data that Modifier.layoutId attaches. The safe cast gives null for any
        // other parent-data type, and the ?. gives null when parentData is null, so an untagged
        // child reports no id. The ids set in this object are "Hint", "Label" and "TextField".
        val layoutParent = parentData as? androidx.compose.ui.layout.LayoutIdParentData
        return layoutParent?.layoutId
    }

    fun widthOrZero(baseline: androidx.compose.ui.layout.Placeable?): Int {
        // A null placeable counts as width 0, so callers can add widths of optional placeables
        // without null checks: null gives 0, and a placeable 120 px wide gives 120.
        return baseline?.width ?: 0
    }

    /**
     * Min and max width and height are all zero, so these constraints admit only a 0 by 0 size.
     */
    val NoPadding = androidx.compose.ui.unit.Constraints(0, 0, 0, 0)
    /**
     * These are plain Floats, not Dp; DecorationBox converts HorizontalPadding with .dp into 16.dp
     * start and end padding for each child.
     */
    val HorizontalPadding = 16f
    val LabelSpacing = 12f
    val IconPadding = 20f
    val HintSpacing = 10f
    val SmallSpacing = 4f

    init {
        androidx.compose.ui.Modifier.defaultMinSize(48.dp, 48.dp)
    }

    val BorderWidth = 1f
    val FocusedBorderWidth = 2f

    /**
     * Composable-style wrapper around BasicTextField that takes the Composer and two change masks
     * explicitly instead of through the compiler plugin. It gives the field a minimum size, a
     * borderColor background clipped to shape and a BackgroundDrawer pass behind the text, and
     * builds its decoration box from TextFieldContent2. The Composer actually arrives in the
     * content parameter and is cast before use.
     */
    fun BasicTextFieldWithDecoration(
        modifier: Modifier,
        value: TextFieldValue,
        onValueChange: Function1<TextFieldValue, Unit>,
        enabled: Boolean,
        keyboardOptionsArg: KeyboardOptions,
        keyboardActionsArg: KeyboardActions,
        textStyle: TextStyle,
        maxLines: Int,
        visualTransformation: VisualTransformation,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
        label: Function3<Any?, androidx.compose.runtime.Composer, Int, Unit>?,
        placeholder: Function2<androidx.compose.runtime.Composer, Int, Unit>?,
        textColor: Long,
        cursorColor: Long,
        radius: Float,
        elevation: Float,
        backgroundColor: Long,
        borderColor: Long,
        disabledColor: Long,
        shape: Shape,
        content: androidx.compose.runtime.Composer,
        changed: Int,
        changed1: Int
    ) {
        // content must be an Modifier instance; any other composer type throws ClassCastException here.
        val composer = content as androidx.compose.runtime.Composer
        // Opens the restartable group that endRestartGroup at the bottom closes on both the run
        // and the skip path; leaving either call out desynchronises the slot table.
        composer.startRestartGroup(-1846486774)
        // Bit flags telling which arguments changed since the last composition
        val flags1 = changed or
            (if (composer.changed(modifier)) 4 else 2) or
            (if (composer.changed(value)) 32 else 16) or
            (if (composer.changedInstance(onValueChange)) 256 else 128) or
            (if (composer.changed(enabled)) 2048 else 1024) or
            (if (composer.changed(false)) 16384 else 8192) or
            (if (composer.changed(keyboardOptionsArg)) 131072 else 65536) or
            (if (composer.changed(keyboardActionsArg)) 1048576 else 524288) or
            (if (composer.changed(textStyle)) 8388608 else 4194304) or
            (if (composer.changed(false)) 67108864 else 33554432) or
            (if (composer.changed(maxLines)) 536870912 else 268435456)
        // Each argument owns a three-bit slot: 2 in the slot means unchanged and 4 means changed.
        // A slot is only tested here when the caller left it zero in changed1. For example, if the
        // caller already passed 2 for visualTransformation, the (changed1 and 6) test skips
        // composer.changed and the caller's bit stands.
        val flags2 = changed1 or
            (if ((changed1 and 6) == 0) (if (composer.changed(visualTransformation)) 4 else 2) else 0) or
            (if ((changed1 and 48) == 0) (if (composer.changed(interactionSource)) 32 else 16) else 0) or
            (if ((changed1 and 384) == 0) (if (composer.changedInstance(label)) 256 else 128) else 0) or
            (if ((changed1 and 3072) == 0) (if (composer.changedInstance(placeholder)) 2048 else 1024) else 0) or
            (if ((changed1 and 24576) == 0) (if (composer.changedInstance(null)) 16384 else 8192) else 0) or
            (if ((changed1 and 196608) == 0) (if (composer.changedInstance(null)) 131072 else 65536) else 0) or
            (if ((changed1 and 1572864) == 0) (if (composer.changed(textColor)) 1048576 else 524288) else 0) or
            (if ((changed1 and 12582912) == 0) (if (composer.changed(cursorColor)) 8388608 else 4194304) else 0) or
            (if ((changed1 and 100663296) == 0) (if (composer.changed(radius)) 67108864 else 33554432) else 0) or
            (if ((changed1 and 805306368) == 0) (if (composer.changed(elevation)) 536870912 else 268435456) else 0)
        // Covers the last few arguments in a third mask. It starts at 0x30, which sets bits 4 and
        // 5 of the second slot, so that slot always carries its unchanged bit.
        val flags3 = 0x30 or
            (if (composer.changed(backgroundColor)) 4 else 2) or
            (if (composer.changed(disabledColor)) 256 else 128) or
            (if (composer.changed(shape)) 2048 else 1024)
        // 306783378 is the unchanged bit of each of ten slots with bit 0 clear. The body runs when
        // any slot lacks its unchanged bit or the caller forces it with bit 0. For example, a new
        // value makes composer.changed(value) give 32 instead of 16, which clears bit 4 and breaks
        // the equality.
        if (composer.shouldExecute((flags1 and 306783379) != 306783378 || (flags2 and 306783379) != 306783378 || (flags3 and 1171) != 1170, flags1 and 1)) {
            // The Long colour arguments hold packed Color bits and are rebuilt with Color(ULong).
            // The background draws borderColor in shape, and drawBehind then paints through
            // BackgroundDrawer with the elevation and backgroundColor.
            val modifier2 = modifier.defaultMinSize(TextFieldDefaults.MinWidth, TextFieldDefaults.MinHeight).background(Color(borderColor.toULong()), shape).drawBehind(
                BackgroundDrawer(elevation, Color(backgroundColor.toULong()))
            )
            // Positional arguments follow BasicTextField's TextFieldValue overload: readOnly
            // false, singleLine false, minLines 1, an empty onTextLayout and a cursor brush of
            // disabledColor. cursorColor goes only to TextFieldContent2. rememberComposableLambda
            // keeps the same decoration lambda instance across recompositions.
            val basicTextField: @Composable () -> Unit = { androidx.compose.foundation.text.BasicTextField(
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
                1,
                visualTransformation,
                {},
                interactionSource,
                SolidColor(Color(disabledColor.toULong())),
                composableOf<@Composable (@Composable () -> Unit) -> Unit>(androidx.compose.runtime.internal.rememberComposableLambda(164430189, true,
                    TextFieldContent2(placeholder, label, textColor, cursorColor, radius)
                ))
            ) }
            (basicTextField as (Composer, Int) -> Unit)(composer, 0)
        } else {
            // On the skip path the runtime jumps over the stored group contents instead of
            // re-emitting them, which keeps later groups aligned.
            composer.skipToGroupEnd()
        }
        // endRestartGroup returns null when nothing in the scope read snapshot state, so nothing
        // needs restarting.
        val scopeUpdate3: ScopeUpdateScope? = composer.endRestartGroup()
        if (scopeUpdate3 != null) {
            // The restart lambda captures the original arguments and change masks, so a later
            // recomposition re-enters with the same inputs rather than the ones computed inside
            // the body.
            scopeUpdate3.updateScope(SliderContent(modifier, value, onValueChange, enabled, keyboardOptionsArg, keyboardActionsArg, textStyle, maxLines, visualTransformation, interactionSource, label, placeholder, textColor, cursorColor, radius, elevation, backgroundColor, borderColor, disabledColor, shape, changed, changed1) as (Composer, Int) -> Unit)
        }
    }

    /**
     * Optionally provides a text style around caller content, then composes the content with color
     * through ContentLambda. In defaults, bit 2 marks textStyle as omitted and bit 4 marks the
     * third slot as omitted. Both are forced to 0x30 or 0x180 so they count as unchanged.
     */
    fun Placeholder(
        color: Long,
        textStyle: TextStyle?,
        content: Function2<androidx.compose.runtime.Composer, Int, Unit>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int
    ) {
        var style = textStyle
        composer.startRestartGroup(1386849099)
        // The first slot tracks color only when the caller left bits 1 and 2 of changed clear;
        // otherwise the caller's bits are kept.
        var flags2 = if ((changed and 6) == 0) (if (composer.changed(color)) 4 else 2) or changed else changed
        val styleDefault = defaults and 2
        if (styleDefault != 0) {
            flags2 = flags2 or 0x30
        } else if ((changed and 0x30) == 0) {
            flags2 = flags2 or (if (composer.changed(style)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            flags2 = flags2 or 0x180
        } else if ((changed and 0x180) == 0) {
            flags2 = flags2 or (if (composer.changed(null)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            flags2 = flags2 or (if (composer.changedInstance(content)) 2048 else 1024)
        }
        // 1171 is bit 0 plus the first-bit of each of three slots, and 1170 is the same without
        // bit 0. For example, a caller that passes 0 as changed with an unchanged color and
        // content yields 2, 16 and 1024, so the group is skipped.
        if (composer.shouldExecute((flags2 and 1171) != 1170, flags2 and 1)) {
            if (styleDefault != 0) {
                // An omitted textStyle becomes null, which sends composition down the branch
                // without ProvideTextStyle.
                style = null
            }
            val composedContent = androidx.compose.runtime.internal.composableLambda(composer, -1310941183, true,
                ContentLambda(color, null, content)
            )
            // The two branches use different replace-group keys, so switching between a styled and
            // unstyled placeholder replaces the stored group instead of reusing slots of the wrong
            // shape.
            if (style != null) {
                composer.startReplaceGroup(1322146521)
                val provideTextStyle: @Composable () -> Unit = { androidx.compose.material.ProvideTextStyle(style, composedContent as @Composable () -> Unit) }
                (provideTextStyle as (Composer, Int) -> Unit)(composer, 0)
            } else {
                composer.startReplaceGroup(1322148157)
                // Passing 6 gives the wrapped lambda changed bits for its first slot instead of
                // leaving it to compare.
                composedContent.invoke(composer, 6)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        val scopeUpdate: ScopeUpdateScope? = composer.endRestartGroup()
        if (scopeUpdate != null) {
            // At this point style has already been nulled if it was defaulted, so a restart runs
            // with style null while the original defaults mask is passed along unchanged.
            scopeUpdate.updateScope(TextLambda(color, style, content, changed, defaults) as (Composer, Int) -> Unit)
        }
    }

    /**
     * Lays out up to three children inside one Layout: an optional placeholder tagged "Hint", an
     * optional label tagged "Label", and the inner text field tagged "TextField". Each child gets
     * 16.dp horizontal padding. Measurement is delegated to a TextFieldMeasurePolicy that is
     * remembered per radius.
     */
    fun DecorationBox(
        innerTextField: Function2<androidx.compose.runtime.Composer, Int, Unit>,
        label: Function2<androidx.compose.runtime.Composer, Int, Unit>?,
        placeholder: Function3<Any?, androidx.compose.runtime.Composer, Int, Unit>?,
        textColor: Long,
        cursorColor: Long,
        radius: Float,
        content: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        val topStart = androidx.compose.ui.Alignment.TopStart
        val composer = content as androidx.compose.runtime.Composer
        composer.startRestartGroup(-207211254)
        // Nine argument slots, each tested only when the caller left it zero in changed. Two slots
        // compare null and one compares false, so after the first composition they settle on 1024,
        // 8192 and 65536.
        val flags2 = (if ((changed and 6) == 0) (if (composer.changedInstance(innerTextField)) 4 else 2) else 0) or
            changed or
            (if ((changed and 48) == 0) (if (composer.changedInstance(label)) 32 else 16) else 0) or
            (if ((changed and 384) == 0) (if (composer.changedInstance(placeholder)) 256 else 128) else 0) or
            (if ((changed and 3072) == 0) (if (composer.changedInstance(null)) 2048 else 1024) else 0) or
            (if ((changed and 24576) == 0) (if (composer.changedInstance(null)) 16384 else 8192) else 0) or
            (if ((changed and 196608) == 0) (if (composer.changed(false)) 131072 else 65536) else 0) or
            (if ((changed and 1572864) == 0) (if (composer.changed(textColor)) 1048576 else 524288) else 0) or
            (if ((changed and 12582912) == 0) (if (composer.changed(cursorColor)) 8388608 else 4194304) else 0) or
            (if ((changed and 100663296) == 0) (if (composer.changed(radius)) 67108864 else 33554432) else 0)
        // 38347923 covers bit 0 and the unchanged bit of eight slots. The group skips only when
        // all eight report unchanged and no force bit is set.
        if (composer.shouldExecute((flags2 and 38347923) != 38347922, flags2 and 1)) {
            // The policy is rebuilt when the false-literal slot or the radius slot reports
            // changed. For example, radius moving from 8f to 12f makes composer.changed(radius)
            // true, which sets 67108864, so a new TextFieldMeasurePolicy(12f) replaces the stored
            // one.
            val changed3 = ((flags2 and 458752) == 131072) || ((flags2 and 234881024) == 67108864)
            var boxMeasurePolicy = composer.rememberedValue()
            // Composer.Empty marks a slot never written, which is the case on first composition.
            if (changed3 || boxMeasurePolicy === androidx.compose.runtime.Composer.Empty) {
                boxMeasurePolicy = TextFieldMeasurePolicy(radius)
                composer.updateRememberedValue(boxMeasurePolicy)
            }
            // The cast relies on the stored slot holding the TextFieldMeasurePolicy written
            // just above.
            val measurePolicy3: MeasurePolicy = boxMeasurePolicy as TextFieldMeasurePolicy
            val modifierCompanion = androidx.compose.ui.Modifier
            // The box node is emitted through Layout with the measure policy; its children below.
            (@Composable { Layout(content = {
            composer.startReplaceGroup(1947666063)
            composer.endReplaceGroup()
            composer.startReplaceGroup(1947666063)
            composer.endReplaceGroup()
            Math.max(0f, HorizontalPadding - LabelSpacing)
            val padding = modifierCompanion.padding(
                start = HorizontalPadding.dp, end = HorizontalPadding.dp
            )
            if (placeholder != null) {
                composer.startReplaceGroup(1962562524)
                val placeholderWithLayout = modifierCompanion.layoutId("Hint").then(padding)
                // The placeholder takes a modifier as its first argument, so its change slot moves
                // down one position. For example, a changed placeholder bit of 256 becomes 32
                // after shr 3 and and 112, which is the changed bit of the callee's second slot.
                placeholder.invoke(placeholderWithLayout, composer, (flags2 shr 3) and 112)
            } else {
                composer.startReplaceGroup(1947666063)
            }
            composer.endReplaceGroup()
            if (label != null) {
                composer.startReplaceGroup(1962771774)
                val labelModifier = modifierCompanion.layoutId("Label").then(padding)
                // The label's slot at bits 4 to 6 shifts to bits 1 to 3: a changed bit of 32
                // becomes 4 for the label's own first slot.
                Box(labelModifier) { label.invoke(composer, (flags2 shr 3) and 14) }; composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1947666063)
                composer.endReplaceGroup()
            }
            val textFieldModifier = modifierCompanion.layoutId("TextField").then(padding)
            Box(textFieldModifier, propagateMinConstraints = true) { innerTextField.invoke(composer, flags2 and 14) }
            }, modifier = modifierCompanion, measurePolicy = measurePolicy3) } as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val scopeUpdate2: ScopeUpdateScope? = composer.endRestartGroup()
        if (scopeUpdate2 != null) {
            // The restart lambda carries the same six arguments and the original changed mask for
            // a later recomposition.
            scopeUpdate2.updateScope(ButtonContentLambda(innerTextField, label, placeholder, textColor, cursorColor, radius, changed) as (Composer, Int) -> Unit)
        }
    }

    /**
     * Draws an outlined field from a TextFieldValue. It resolves the error state and text color,
     * remembers the visual-transformation result, and derives an input phase from focus and
     * emptiness. It also chooses label and input colors from the typography, then passes
     * everything to AnimatedInputStateContent with an OutlinedInputField decoration.
     */
    fun OutlinedTextFieldInternal(
        value: TextFieldValue,
        onValueChange: Function1<TextFieldValue, Unit>,
        modifier: Modifier,
        placeholder: String?,
        enabled: Boolean,
        isError: Boolean,
        textStyle: TextStyle,
        label: String?,
        visualTransformation: VisualTransformation,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        maxLines: Int,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
        shape: Shape,
        colors: TextFieldColors,
        content: androidx.compose.runtime.Composer,
        changed: Int,
        changed1: Int,
        changed2: Int
    ) {
        var isErrorState = isError
        val composer = content as androidx.compose.runtime.Composer
        composer.startRestartGroup(1246278317)
        // Slot 1 is not tracked here and is left to the caller's bits. The slot at 12582912 is set
        // to 4194304 whenever the caller left it clear, without comparing anything.
        val flags2 = changed or
            (if ((changed and 48) == 0) (if (composer.changed(value)) 32 else 16) else 0) or
            (if ((changed and 384) == 0) (if (composer.changedInstance(onValueChange)) 256 else 128) else 0) or
            (if ((changed and 3072) == 0) (if (composer.changed(modifier)) 2048 else 1024) else 0) or
            (if ((changed and 24576) == 0) (if (composer.changed(placeholder)) 16384 else 8192) else 0) or
            (if ((changed and 196608) == 0) (if (composer.changed(enabled)) 131072 else 65536) else 0) or
            (if ((changed and 1572864) == 0) (if (composer.changed(false)) 1048576 else 524288) else 0) or
            (if ((changed and 12582912) == 0) 4194304 else 0) or
            (if ((changed and 100663296) == 0) (if (composer.changed(textStyle)) 67108864 else 33554432) else 0) or
            (if ((changed and 805306368) == 0) (if (composer.changed(label)) 536870912 else 268435456) else 0)
        // The null and false literal slots settle on unchanged after the first composition, just
        // as the argument slots do when their values repeat.
        var flags3 = changed1
        if ((changed1 and 6) == 0) {
            flags3 = changed1 or (if (composer.changed(null)) 4 else 2)
        }
        if ((changed1 and 48) == 0) {
            flags3 = flags3 or (if (!composer.changedInstance(null)) 16 else 32)
        }
        if ((changed1 and 384) == 0) {
            flags3 = flags3 or (if (!composer.changedInstance(null)) 128 else 256)
        }
        if ((changed1 and 3072) == 0) {
            flags3 = flags3 or (if (composer.changed(visualTransformation)) 2048 else 1024)
        }
        if ((changed1 and 24576) == 0) {
            flags3 = flags3 or (if (composer.changed(keyboardOptions)) 16384 else 8192)
        }
        if ((changed1 and 196608) == 0) {
            flags3 = flags3 or (if (composer.changed(keyboardActions)) 131072 else 65536)
        }
        if ((changed1 and 1572864) == 0) {
            flags3 = flags3 or (if (!composer.changed(false)) 524288 else 1048576)
        }
        if ((changed1 and 12582912) == 0) {
            flags3 = flags3 or (if (composer.changed(maxLines)) 8388608 else 4194304)
        }
        if ((changed1 and 100663296) == 0) {
            flags3 = flags3 or (if (composer.changed(interactionSource)) 67108864 else 33554432)
        }
        if ((changed1 and 805306368) == 0) {
            flags3 = flags3 or (if (composer.changed(shape)) 536870912 else 268435456)
        }
        // Colors gets its own mask: 2 means unchanged and 4 means changed.
        var flags5 = changed2
        if ((changed2 and 6) == 0) {
            flags5 = changed2 or (if (!composer.changed(colors)) 2 else 4)
        }
        // The first mask uses 306783377, which leaves bit 1 out, so slot 1 never blocks skipping.
        // The third mask needs exactly bit 1 set in its low two bits.
        if (composer.shouldExecute((flags2 and 306783377) != 306783376 || (flags3 and 306783379) != 306783378 || (flags5 and 3) != 2, flags2 and 1)) {
            // Defaults are evaluated inside their own group, so a restart that already computed
            // them can skip the group with skipToGroupEnd.
            composer.startDefaults()
            val flags6: Int
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                // Both branches clear bits 22 to 24, the slot that was set to 4194304 without a
                // comparison.
                flags6 = flags2 and 0xfe3fffff.toInt()
            } else {
                // When defaults are computed, the error state comes from the placeholder rather
                // than the isError argument. For example, "Name" gives true, while null or "  "
                // gives false.
                isErrorState = !placeholder.isNullOrBlank()
                flags6 = 0xfe3fffff.toInt() and flags2
            }
            composer.endDefaults()
            var textColorValue: Long
            if (isErrorState) {
                composer.startReplaceGroup(-622378094)
                // In error state the text takes the indicator color from colors. The State<Color>
                // is read and its packed bits are kept as a Long.
                textColorValue = (@Composable { colors.indicatorColor(
                    enabled,
                    isErrorState,
                    interactionSource
                ).value.value.toLong() } as (Composer, Int) -> Long)(composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2113812761)
                textColorValue = textStyle.color.value.toLong()
                // When the style's packed color is exactly 16, the text color is taken from
                // colors.textColor(enabled) instead.
                if (textColorValue == 16L) {
                    textColorValue = (@Composable { colors.textColor(enabled).value.value.toLong() } as (Composer, Int) -> Long)(composer, 0)
                }
                composer.endReplaceGroup()
            }
            val mergedTextStyle = textStyle.merge(TextStyle(color = Color(textColorValue.toULong())))
            // Reading collectIsFocusedAsState inside composition subscribes this scope, so focus
            // changes recompose it.
            val isFocused = (@Composable { interactionSource.collectIsFocusedAsState().value } as (Composer, Int) -> Boolean)(composer, 0)
            // The filter result is recomputed when the visualTransformation slot reports changed
            // (2048) or the annotated string differs from the stored one; otherwise the remembered
            // TransformedText is reused.
            val transformChanged = ((flags3 and 0x1c00) == 2048) or composer.changed(value.annotatedString)
            var transformed = composer.rememberedValue()
            if (transformChanged || transformed === androidx.compose.runtime.Composer.Empty) {
                transformed = visualTransformation.filter(value.annotatedString)
                composer.updateRememberedValue(transformed)
            }
            val transformedText = (transformed as androidx.compose.ui.text.input.TransformedText).text
            // Focus wins over content, and emptiness is judged on the transformed text. For
            // example, an unfocused field showing "" is UnfocusedEmpty, while a focused one
            // holding "abc" is Focused.
            val phase = if (isFocused) {
                InputPhase.Focused
            } else if (transformedText.text.length == 0) {
                InputPhase.UnfocusedEmpty
            } else {
                InputPhase.UnfocusedNotEmpty
            }
            // The returned object is called below with phase inside composable calls to get colors
            // that depend on the phase.
            val labelColor = InputPhaseColor(colors, enabled, interactionSource)
            val typographyLocal = (@Composable { androidx.compose.material.MaterialTheme.typography } as (Composer, Int) -> Typography)(composer, 0)
            val typography = typographyLocal
            val subtitle1 = typography.subtitle1
            val caption = typography.caption
            val unspecified = androidx.compose.ui.graphics.Color.Unspecified
            // Override the typography colors when only one of the two styles defines a color
            val overrideColors = subtitle1.color == unspecified &&
                caption.color != unspecified ||
                subtitle1.color != unspecified &&
                caption.color == unspecified
            composer.startReplaceGroup(-622341048)
            // The caption color falls back to labelColor(phase) only when overrideColors is true
            // and the caption's packed value is 16; otherwise it is kept as is.
            var labelTextColor = typographyLocal.caption.color.value.toLong()
            if (overrideColors) {
                composer.startReplaceGroup(-804454738)
                labelTextColor = if (labelTextColor == 16L) {
                    (@Composable { labelColor(phase).value.toLong() } as (Composer, Int) -> Long)(composer, 0)
                } else {
                    labelTextColor
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(943882515)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            // This outer group closes at the second endReplaceGroup below, after one of the two
            // inner groups closes at the first.
            composer.startReplaceGroup(-622334934)
            var inputTextColor = typographyLocal.subtitle1.color.value.toLong()
            if (overrideColors) {
                composer.startReplaceGroup(1023044301)
                if (inputTextColor == 16L) {
                    inputTextColor = (@Composable { labelColor(phase).value.toLong() } as (Composer, Int) -> Long)(composer, 0)
                }
            } else {
                composer.startReplaceGroup(33002772)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            // Only the presence of a label is passed on, not its text, so an empty string still
            // counts as shown.
            val showLabel = label != null
            // The decoration captures every input the field needs. It is handed to
            // AnimatedInputStateContent as a five-parameter composable, with the phase, the two
            // resolved colors and the phase-color function.
            val decoration = androidx.compose.runtime.internal.composableLambda(composer, 661402454, true,
                OutlinedInputField(label, transformedText, modifier, isErrorState, colors, enabled, interactionSource, typography, overrideColors, value, onValueChange, keyboardOptions, keyboardActions, mergedTextStyle, maxLines, visualTransformation, shape, placeholder),
            )
            (@Composable { AnimatedInputStateContent(phase, Color(labelTextColor.toULong()), Color(inputTextColor.toULong()), labelColor, showLabel, composableOf<@Composable (Float, Color, Color, androidx.compose.ui.unit.Dp, Float) -> Unit>(decoration)) } as (Composer, Int) -> Unit)(composer, 1769472)
        } else {
            composer.skipToGroupEnd()
        }
        val scopeUpdate5: ScopeUpdateScope? = composer.endRestartGroup()
        if (scopeUpdate5 != null) {
            // The restart lambda receives isErrorState, which on a defaults pass has already been
            // replaced by the placeholder-derived value.
            scopeUpdate5.updateScope(OutlinedTextFieldContent(value, onValueChange, modifier, placeholder, enabled, isErrorState, textStyle, label, visualTransformation, keyboardOptions, keyboardActions, maxLines, interactionSource, shape, colors, changed, changed1, changed2) as (Composer, Int) -> Unit)
        }
    }

    /**
     * Text field API that takes a String. It computes Material defaults when the caller requests
     * them, keeps one remembered MutableState<TextFieldValue>, and builds a value callback
     * remembered per value and onValueChange. It then calls OutlinedTextFieldInternal with isError
     * false and change masks remapped to that function's slots.
     */
    fun OutlinedTextField(
        value: String,
        onValueChange: Function1<String, Unit>,
        modifier: Modifier,
        placeholder: String?,
        enabled: Boolean,
        textStyle: TextStyle,
        label: String?,
        visualTransformation: VisualTransformation,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        maxLines: Int,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
        shape: Shape,
        colors: TextFieldColors,
        content: androidx.compose.runtime.Composer,
        changed: Int,
        changed1: Int,
        changed2: Int
    ) {
        var placeholderArg = placeholder
        var enabledArg = enabled
        var maxLinesArg = maxLines
        var keyboardOptionsArg = keyboardOptions
        val composer = content as androidx.compose.runtime.Composer
        composer.startRestartGroup(-165317506)
        var flags2 = if ((changed and 48) == 0) (if (composer.changed(value)) 32 else 16) or changed else changed
        if ((changed and 384) == 0) {
            flags2 = flags2 or (if (composer.changedInstance(onValueChange)) 256 else 128)
        }
        if ((changed and 3072) == 0) {
            flags2 = flags2 or (if (composer.changed(modifier)) 2048 else 1024)
        }
        // Bit 8 of changed2 marks placeholder as omitted. Its slot is then forced to 0x6000, both
        // bits, so it reads as unchanged and the argument later becomes null.
        val placeholderDefault = changed2 and 8
        if (placeholderDefault != 0) {
            flags2 = flags2 or 0x6000
        } else if ((changed and 24576) == 0) {
            flags2 = flags2 or (if (composer.changed(placeholder)) 16384 else 8192)
        }
        var flags3 = 0x1b0000 or flags2
        if ((changed and 12582912) == 0) {
            flags3 = 0x5b0000 or flags2
        }
        val flags4 = (if ((changed and 100663296) == 0) flags3 or (if (composer.changed(label)) 67108864 else 33554432) else flags3) or 0x30000000
        var flags6 = changed1 or 0x1b6
        // Bit 0x1000 of changed2 marks keyboardOptions as omitted. In that case the whole mask
        // becomes 3510, which replaces any caller bits in changed1.
        val keyboardOptionsDefault = changed2 and 0x1000
        if (keyboardOptionsDefault != 0) {
            flags6 = 3510
        } else if ((changed1 and 3072) == 0) {
            flags6 = flags6 or (if (composer.changed(keyboardOptions)) 2048 else 1024)
        }
        val flags7 = flags6 or 0x12db2000
        var textStyleArg: TextStyle
        var visualTransformationArg: VisualTransformation
        var keyboardActionsArg: KeyboardActions
        var interactionSourceArg: androidx.compose.foundation.interaction.MutableInteractionSource
        var shapeArg: Shape
        var colorsArg: TextFieldColors
        if (composer.shouldExecute((flags4 and 306783377) != 306783376 || (flags7 and 306783379) != 306783378, flags4 and 1)) {
            composer.startDefaults()
            val emptyValue: Any? = androidx.compose.runtime.Composer.Empty
            val flags8: Int
            val flags9: Int
            // Bit 0 of changed with valid defaults means the defaults were already computed on an
            // earlier pass, so the caller's arguments are used as they are.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                flags8 = flags4 and 0xfe3fffff.toInt()
                flags9 = flags7 and 0x81ff1fff.toInt()
                textStyleArg = textStyle
                visualTransformationArg = visualTransformation
                keyboardActionsArg = keyboardActions
                interactionSourceArg = interactionSource
                shapeArg = shape
                colorsArg = colors
            } else {
                // The values here come from composition locals, the Material theme and fixed
                // constants. Only placeholder and keyboardOptions look at their default bits in
                // changed2.
                if (placeholderDefault != 0) {
                    placeholderArg = null
                }
                textStyleArg = composer.consume(androidx.compose.material.LocalTextStyle)
                flags8 = flags4 and 0xfe3fffff.toInt()
                keyboardOptionsArg = if (keyboardOptionsDefault != 0) KeyboardOptions.Default else keyboardOptionsArg
                keyboardActionsArg = KeyboardActions()
                val rememberedSource = composer.rememberedValue()
                // The MutableInteractionSource is remembered, so focus and press state survive
                // recomposition instead of starting fresh each time.
                interactionSourceArg = (if (rememberedSource === emptyValue) androidx.compose.foundation.interaction.MutableInteractionSource().also { composer.updateRememberedValue(it) } else rememberedSource) as androidx.compose.foundation.interaction.MutableInteractionSource
                val zeroCorner = androidx.compose.foundation.shape.ZeroCornerSize
                // Takes the theme's small shape and squares off both bottom corners.
                shapeArg = (@Composable { androidx.compose.material.MaterialTheme.shapes } as (Composer, Int) -> androidx.compose.material.Shapes)(composer, 0).small.copy(bottomEnd = zeroCorner, bottomStart = zeroCorner)
                colorsArg = (@Composable { TextFieldDefaults.textFieldColors() } as (Composer, Int) -> TextFieldColors)(composer, 0)
                visualTransformationArg = VisualTransformation.None
                flags9 = flags7 and 0x81ff1fff.toInt()
                maxLinesArg = Int.MAX_VALUE
                enabledArg = true
            }
            composer.endDefaults()
            // The holder is created once from the first value and never rebuilt. Later strings
            // reach the field only through TextFieldValue.b at the next line.
            var stateHolder = composer.rememberedValue()
            if (stateHolder === emptyValue) {
                stateHolder = androidx.compose.runtime.mutableStateOf(TextFieldValue(value))
                composer.updateRememberedValue(stateHolder)
            }
            val textFieldValueState = stateHolder as MutableState<TextFieldValue>
            // copy keeps the stored selection and composition and swaps in only the text. For
            // example, a stored "abc" with the cursor at 3 and a new value "abcd" gives "abcd"
            // with the cursor still at 3.
            val textFieldValue = textFieldValueState.value.copy(text = value)
            // The callback is rebuilt when the value slot reports changed (32) or the
            // onValueChange slot reports changed (256), so the stored lambda never holds a stale
            // value or handler.
            val callbackChanged = ((flags8 and 0x70) == 32) || ((flags8 and 0x380) == 256)
            var valueCallback = composer.rememberedValue()
            if (callbackChanged || valueCallback === emptyValue) {
                valueCallback = app.compose.cache.ZenreRixLambda(value, 3, onValueChange, textFieldValueState)
                composer.updateRememberedValue(valueCallback)
            }
            // Masks are remapped because the callee inserts isError before textStyle. For example,
            // flags8 shl 3 and 0x70000000 lifts the label slot at bits 25 to 27 to bits 28 to 30,
            // so 67108864 becomes 536870912, the callee's changed bit for label.
            OutlinedTextFieldInternal(
                textFieldValue,
                valueCallback as Function1<TextFieldValue, Unit>,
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
            composer.skipToGroupEnd()
            // On skip, the incoming arguments are kept so the restart lambda below has a value for
            // every parameter.
            textStyleArg = textStyle
            visualTransformationArg = visualTransformation
            shapeArg = shape
            colorsArg = colors
            keyboardActionsArg = keyboardActions
            interactionSourceArg = interactionSource
        }
        val scopeUpdate: ScopeUpdateScope? = composer.endRestartGroup()
        if (scopeUpdate != null) {
            // The restart lambda receives the resolved arguments, including computed defaults,
            // together with the caller's original change masks.
            scopeUpdate.updateScope(TextFieldContent(value, onValueChange, modifier, placeholderArg, enabledArg, textStyleArg, label, visualTransformationArg, keyboardOptionsArg, keyboardActionsArg, maxLinesArg, interactionSourceArg, shapeArg, colorsArg, changed, changed1, changed2) as (Composer, Int) -> Unit)
        }
    }
}
