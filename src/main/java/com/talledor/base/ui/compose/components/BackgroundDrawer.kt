/*
 * Draws a thick horizontal bar along the bottom of the draw area, from the text-field horizontal
 * padding to the right edge.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class BackgroundDrawer(
    private val radius: Float,
    private val color: Color,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) = with(scope) {

        val backgroundRadius = radius.dp.toPx()
        // Places the centre of the stroke half its width above the bottom so the bar ends at the
        // edge: with height 100px and a 16px stroke, startY is 92 and the bar covers 84 to 100.
        val startY = size.height - backgroundRadius / 2
        drawLine(
            color = color,
            start = Offset(TextFieldComponents.HorizontalPadding.dp.toPx(), startY),
            end = Offset(size.width, startY),
            strokeWidth = backgroundRadius
        )
    }
}
