package com.talledor.base.ui.compose.components

import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.lerp

/**
 * The label of OutlinedInputField: [labelText] in a style that moves from subtitle1 to caption as
 * [labelProgress] goes from 0 to 1. With [overrideColors] the style takes [labelTextStyleColor].
 */
internal class InputLabel(
    private val labelStyle: Typography,
    private val labelProgress: Float,
    private val labelContentColor: Color,
    private val overrideColors: Boolean,
    private val labelTextStyleColor: Color,
    private val labelText: String,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val style = lerp(labelStyle.subtitle1, labelStyle.caption, labelProgress)
            Text(labelText, color = labelContentColor, style = if (overrideColors) style.copy(color = labelTextStyleColor) else style)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
