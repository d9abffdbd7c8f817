/*
 * ConstraintLayout that can clip itself and its children to a rounded rectangle, keep touches from
 * its children, and run queued callbacks on size changes. The radius comes from the cornerRadius
 * XML attribute or the setter. onSizeChanged rebuilds the shared clip path from it. Both draw and
 * dispatchDraw clip the canvas with that path, saving and restoring around it, only while the
 * radius is positive.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.CallSuper
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import ru.mibetec.base.R

open class BaseConstraintLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

	@Px
	var cornerRadius = 0f
		set(value) {
			field = value
			// Before the first layout the size is zero, so the real onSizeChanged builds the path
			// later; after that, the current size is passed again to rebuild it.
			if (width > 0 && height > 0) {
				onSizeChanged(width, height, width, height)
				invalidate()
			}
		}

	val pendingActions = mutableListOf<() -> Unit>()

	private val clipPath = Path()

	var blockTouches: Boolean = false

	init {
		if (attrs != null) {
			val styledAttrs = context.obtainStyledAttributes(
				attrs,
				R.styleable.BaseConstraintLayout
			)
			cornerRadius = styledAttrs
				.getDimensionPixelSize(
					R.styleable.BaseConstraintLayout_cornerRadius,
					0
				)
				.toFloat()

			styledAttrs.recycle()
		}
	}

	final override fun dispatchDraw(canvas: Canvas) = with(canvas) {
		if (cornerRadius > 0f) {
			save()
			clipPath(clipPath)
		}
		super.dispatchDraw(canvas)
		if (cornerRadius > 0f) restore()
	}

	final override fun draw(canvas: Canvas) {
		if (cornerRadius > 0f) {
			canvas.save()
			canvas.clipPath(clipPath)
		}
		super.draw(canvas)
		if (cornerRadius > 0f) {
			canvas.restore()
		}
	}

	final override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
		blockTouches || super.onInterceptTouchEvent(ev)

	@CallSuper
	final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		clipPath.reset()
		if (cornerRadius > 0f) clipPath.addRoundRect(
			RectF(0f, 0f, w.toFloat(), h.toFloat()),
			cornerRadius,
			cornerRadius,
			Path.Direction.CCW
		)
		// The list is not cleared here, so each action runs again on every later size change.
		pendingActions.forEach { it.invoke() }
	}
}
