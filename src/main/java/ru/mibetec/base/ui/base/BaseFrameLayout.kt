/*
 * FrameLayout that clips itself and its children to a rounded rectangle, can intercept touches,
 * and repositions attached snackbars when its size changes. The radius comes from the cornerRadius
 * XML attribute or the setter, and onSizeChanged turns it into the clip path. draw and
 * dispatchDraw apply that path only while the radius is positive, saving and restoring the canvas
 * around it.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.Px
import ru.mibetec.base.R
import ru.mibetec.base.ui.snackbar.SnackbarEntry

open class BaseFrameLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

	@Px
	var cornerRadius = 0f
		set(value) {
			field = value
			// With no size yet, the path is built by the first real onSizeChanged; otherwise the
			// current size is passed again to rebuild it.
			if (width > 0 && height > 0) {
				onSizeChanged(width, height, width, height)
				invalidate()
			}
		}

	val snackbars = mutableListOf<SnackbarEntry>()

	private val clipPath = Path()

	var blockTouches: Boolean = false

	var touchInterceptor: View.OnTouchListener? = null

	init {
		if (attrs != null) {
			val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.BaseFrameLayout)
			cornerRadius = styledAttrs
				.getDimensionPixelSize(
					R.styleable.BaseFrameLayout_cornerRadius,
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

	final override fun draw(canvas: Canvas) = with(canvas) {
		if (cornerRadius > 0f) {
			save()
			clipPath(clipPath)
		}
		super.draw(canvas)
		if (cornerRadius > 0f) restore()
	}

	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
		// Intercepts if touches are blocked, else if the optional listener returns true, else if
		// the FrameLayout default does; a missing listener counts as false, and it is not called
		// while touches are blocked.
		return blockTouches || touchInterceptor?.onTouch(this, ev) ?: false ||
			super.onInterceptTouchEvent(ev)
	}

	@CallSuper
	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		clipPath.reset()
		if (cornerRadius > 0f) clipPath.addRoundRect(
			RectF(0f, 0f, w.toFloat(), h.toFloat()),
			cornerRadius,
			cornerRadius,
			Path.Direction.CCW
		)
		// Each tracked snackbar's view is moved up by its own full height, then its callbacks lay
		// it out again.
		snackbars.forEach {
			it.snackbar.snackbarView.translationY = -it.snackbar.snackbarView.height.toFloat()
			it.callbacks.relayout()
		}

	}
}
