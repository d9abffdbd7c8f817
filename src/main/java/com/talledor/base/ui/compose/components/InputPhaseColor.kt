package com.talledor.base.ui.compose.components

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A text field's label colour in each [InputPhase], from the field's colours and state. */
class InputPhaseColor(
    private val colors: TextFieldColors,
    private val enabled: Boolean,
    private val interactionSource: InteractionSource,
) {
    @Composable
    operator fun invoke(phase: InputPhase): Color = colors.labelColor(enabled, false, interactionSource).value
}
