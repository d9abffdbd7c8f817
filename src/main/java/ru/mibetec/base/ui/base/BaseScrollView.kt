/*
 * NestedScrollView that, on a size change, scrolls so the focused descendant stays visible with a
 * 16 dp margin. It does nothing if nothing or only itself has focus, or if the focused view was
 * outside the old viewport. accumulateOffsetToRoot sums left and top offsets up the parent chain
 * until it reaches this view; every parent on the way must be a ViewGroup or the cast fails.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.annotation.CallSuper
import androidx.core.widget.NestedScrollView
import ru.mibetec.base.utils.dpToPx

class BaseScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs, 0) {

	private val edgeOffset = context.dpToPx(16)

	@CallSuper
	final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		val descendantView: View = findFocus() ?: return
		if (this === descendantView) {
			return
		}
		val tempRect = Rect()
		descendantView.getDrawingRect(tempRect)

		// Convert (in place) the focused view's rectangle to this view's coordinates.
		offsetDescendantRectToMyCoords(descendantView, tempRect)
		// Skip when the focused view lay wholly above or below the old visible range, scrollY to
		// scrollY + oldh.
		if (tempRect.bottom < scrollY) {
			return
		}

		if (tempRect.top > scrollY + oldh) {
			return
		}

		val rect = Rect()
		descendantView.getDrawingRect(rect)
		offsetDescendantRectToMyCoords(descendantView, rect)

		val scrollEdge = scrollY + height
		scrollBy(
			0,
			when {
				// If bottom plus margin passes the new visible bottom, scroll down by the delta
				// plus the margin; at density 3, the margin is 48 px, so bottom 495 with scrollY 0
				// and height 500 triggers this branch.
				rect.bottom + edgeOffset > scrollEdge -> computeScrollDeltaToGetChildRectOnScreen(rect) + edgeOffset
				rect.top - edgeOffset < scrollY -> computeScrollDeltaToGetChildRectOnScreen(rect) - edgeOffset
				else -> 0
			})
	}

	/**
	 * Adds the offsets of [child] and its ancestors up to this view to [offset].
	 */
	fun accumulateOffsetToRoot(
		parent: ViewParent,
		child: View,
		offset: Point
	) {
		val asViewGroup = parent as ViewGroup
		offset.x += child.left
		offset.y += child.top
		if (asViewGroup !== this) {
			accumulateOffsetToRoot(asViewGroup.parent, asViewGroup, offset)
		}
	}
}
