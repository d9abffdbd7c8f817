/*
 * Drives a floating-label input's visuals from its InputPhase. One transition keyed on the phase
 * animates five values, each over a 150 ms tween, and passes their current frames to the content
 * lambda. The caller owns layout and drawing; this object only maps each phase to target values.
 * Calling it again with a new phase starts all five values moving together.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object AnimatedInputStateContent {
    @Composable
    operator fun invoke(
        inputState: InputPhase,
        activeColor: Color,
        inactiveColor: Color,
        contentColor: InputPhaseColor,
        hasError: Boolean,
        content: @Composable (
            topScale: Float,
            labelColor: Color,
            backgroundColor: Color,
            labelFontSize: Dp,
            contentAlpha: Float,
        ) -> Unit,
    ) {
        // Used only as the UnfocusedEmpty target of contentAlpha, so an error hides the content in
        // that phase alone. With hasError true, going from Focused to UnfocusedEmpty fades
        // contentAlpha from 1 to 0 instead of holding it at 1.
        val errorContentAlpha = if (hasError) 0f else 1f

        val transition = updateTransition(targetState = inputState, label = "TextFieldInputState")

        // 1 whenever the field is focused or holds text, and 0 only when it is unfocused and
        // empty.
        val topScale by transition.animateFloat(
            transitionSpec = { tween(durationMillis = 150) },
        ) { current ->
            when (current) {
                InputPhase.Focused -> 1f
                InputPhase.UnfocusedEmpty -> 0f
                InputPhase.UnfocusedNotEmpty -> 1f
            }
        }

        val labelFontSize by transition.animateDp(
            transitionSpec = { tween(durationMillis = 150) },
        ) { current ->
            when (current) {
                InputPhase.Focused -> FocusedLabelFontSize

                InputPhase.UnfocusedEmpty,
                InputPhase.UnfocusedNotEmpty,
                -> LabelFontSize
            }
        }

        // Focused shows the content (1) while UnfocusedNotEmpty hides it (0), so moving focus away
        // from a filled field fades the content out over 150 ms.
        val contentAlpha by transition.animateFloat(
            transitionSpec = { tween(durationMillis = 150) },
        ) { current ->
            when (current) {
                InputPhase.UnfocusedEmpty -> errorContentAlpha
                InputPhase.Focused -> 1f
                InputPhase.UnfocusedNotEmpty -> 0f
            }
        }

        val labelColor by transition.animateColor(
            transitionSpec = { tween(durationMillis = 150) },
        ) { current ->
            when (current) {
                InputPhase.Focused -> activeColor
                InputPhase.UnfocusedEmpty,
                InputPhase.UnfocusedNotEmpty,
                -> inactiveColor
            }
        }

        // The target for each phase comes from contentColor, so the caller picks the colors and
        // the transition only interpolates between them.
        val backgroundColor by transition.animateColor(
            transitionSpec = { tween(durationMillis = 150) },
        ) { current -> contentColor.invoke(current) }

        // The argument order must match the lambda's parameters: labelFontSize goes fourth, after
        // backgroundColor, even though it is animated second.
        content(topScale, labelColor, backgroundColor, labelFontSize, contentAlpha)
    }
}
