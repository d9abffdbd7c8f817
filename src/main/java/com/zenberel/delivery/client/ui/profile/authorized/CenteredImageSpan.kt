/*
 * Draws an ImageSpan's drawable shifted vertically by the gap between its height and the text's
 * line height, so it sits relative to the replaced text.
 */
package com.zenberel.delivery.client.ui.profile.authorized

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

class CenteredImageSpan(context: Context, resourceId: Int) : ImageSpan(context, resourceId) {
    override fun draw(
        canvas: Canvas, text: CharSequence?,
        start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // image to draw
        val drawable = drawable
        // font metrics of text to be replaced
        val fontMetrics = paint.fontMetricsInt
        // The first part puts the image bottom on the line bottom, and the second adds half of
        // (image height − text height), since ascent is negative. Example: bottom 100,
        // bounds.bottom 40, height 40, ascent −30, descent 10 gives 60 + 0 = 60.
        val transY = bottom - drawable.bounds.bottom +
                (drawable.intrinsicHeight - fontMetrics.descent + fontMetrics.ascent) / 2

        // Save and restore keep the translation from shifting anything drawn after this span on
        // the same canvas.
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
