/*
 * Draws a button's text and left drawable as one block centred across the width. The text is laid
 * out from the left, and onDraw measures the content, then shifts the canvas by half of the unused
 * width before the normal drawing runs.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.R
import widget.BaseButton

/**
 * Subclass of Button that centers its text horizontally along with its drawables.
 */
@Suppress("unused")
class CenteredButton(context: Context, attrs: AttributeSet?) :
    BaseButton(context, attrs, R.attr.buttonStyle) {

    /**
     * Left gravity starts the layout at the padding edge, so the shift computed in onDraw is the
     * only horizontal offset.
     */
    init {
        // Align text to the left.
        gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
    }

    override fun onDraw(canvas: Canvas) {
        val layoutWidth = (width - paddingLeft - paddingRight).toFloat()
        var textWidth = 0f

        layout?.run {
            textWidth = (0 until lineCount).asSequence()
                .fold(0f) { acc, i ->
                    maxOf(acc, getLineRight(i))
                }
        }
        // Only the left compound drawable is counted, and the padding counts only when both text
        // and drawable exist. Example: 200 px free, text 100, drawable 24 and padding 8 give (200
        // − 132) / 2 = 34 px.
        val drawable = compoundDrawables[0]
        val horizontalTranslation = (layoutWidth - (textWidth + (drawable?.intrinsicWidth
            ?: 0) + if (textWidth > 0 && drawable != null) compoundDrawablePadding else 0)) / 2

        val saveCount = canvas.save()
        canvas.translate(horizontalTranslation, 0f)
        try {
            super.onDraw(canvas)
        } finally {
            // Restoring in finally keeps the translation out of later drawing even if super
            // throws.
            canvas.restoreToCount(saveCount)
        }
    }
}
