/*
 * LinearLayout that can keep touches from its children and runs every queued callback in
 * pendingItems after each size change.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.annotation.CallSuper

class BaseLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

	val pendingItems = mutableListOf<() -> Unit>()

	var blockTouches: Boolean = false

	final override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
		blockTouches || super.onInterceptTouchEvent(ev)

	@CallSuper
	final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		// Items stay in the list, so they run again on every later size change.
		pendingItems.forEach { it.invoke() }
	}
}
