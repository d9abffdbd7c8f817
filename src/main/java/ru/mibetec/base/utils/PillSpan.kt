/*
 * Draws a text range as a rounded pill with a background color, corner radius and horizontal
 * padding, and makes its line taller. All sizes are given in dp and converted once with dpToPx.
 * getSize reserves the text width plus both paddings, draw fills a box of that width from x and
 * paints the text inside it, and chooseHeight widens the line's font metrics so the box has
 * vertical room.
 */
package ru.mibetec.base.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineHeightSpan
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat

@Suppress("UNCHECKED_CAST")
class PillSpan(
    context: Context,
    radius: Int,
    paddingLeft: Int,
    ascentExtra: Int,
    paddingRight: Int,
    descentExtra: Int,
) : ReplacementSpan(),
    LineHeightSpan {
    private val backgroundColor = context.getColorCompat(R.color.colorBackgroundPillSpecialDelivery)
    private val textColor: Int? = ContextCompat.getColor(context, R.color.colorTextWhite)
    private val radius = context.dpToPx(radius)
    private val paddingLeft = context.dpToPx(paddingLeft)
    private val ascentExtra = context.dpToPx(ascentExtra)

    private val paddingRight = context.dpToPx(paddingRight)
    private val descentExtra = context.dpToPx(descentExtra)

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt,
    ) {
        // Ascent is negative, so subtracting raises the top: ascent -20 with ascentExtra 4 becomes
        // -24.
        fm.ascent -= ascentExtra
        fm.descent += descentExtra
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?,
    ): Int {
        // Width is truncated to an int: 50.6 px of text with paddings 8 and 8 gives 66.
        return (
            paddingLeft +
                paint.measureText(
                    text.subSequence(
                        start,
                        end,
                    ).toString(),
                ) +
                paddingRight
            ).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val right =
            paddingLeft + x + paint.measureText(text.subSequence(start, end).toString()) + paddingRight
        // The box spans the full line height from top to bottom, which chooseHeight has already
        // enlarged.
        val boxRect = RectF(x, top.toFloat(), right, bottom.toFloat())
        // The background is filled with a copy, so the text paint's other settings stay unchanged
        // for the text.
        val boxPaint = Paint(paint).apply { color = backgroundColor }
        canvas.drawRoundRect(boxRect, radius.toFloat(), radius.toFloat(), boxPaint)
        // The text color is set on the passed-in paint itself, after the box has been drawn.
        textColor?.let { paint.color = it }
        // Text begins after the left padding, on the baseline y.
        canvas.drawText(text, start, end, x + paddingLeft, y.toFloat(), paint)
    }
}
