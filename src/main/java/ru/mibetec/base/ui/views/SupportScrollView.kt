/*
 * A NestedScrollView that passes each scroll change to every registered scroll listener. On
 * resize, it asks each registered shadow holder's view to recompute alpha, and it can also sum
 * child offsets up to itself. Listeners are held in public sets, and nothing in this class removes
 * them.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewParent
import androidx.core.widget.NestedScrollView
import app.ui.ShadowHolder
import androidx.core.widget.NestedScrollView.OnScrollChangeListener as NestedScrollListener

/**
 * ScrollView that notifies listeners about scrolling and size change.
 */
class SupportScrollView(
    context: Context,
    attrs: AttributeSet?
) : NestedScrollView(context, attrs, 0) {

    /**
     * A HashSet skips a listener that is already present by equality, and its iteration order need
     * not match the order of adding.
     */
    val scrollListeners = HashSet<NestedScrollListener>()
    val sizeChangeListeners = HashSet<ShadowHolder>()

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListeners.forEach { it.onScrollChange(this, l, t, oldl, oldt) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeChangeListeners.forEach {
            it.shadowView.updateAlpha()
        }
    }

    /**
     * Adds the offsets of [child] and its ancestors up to this view to [offset].
     */
    fun accumulateOffset(
        parent: ViewParent,
        child: ViewGroup,
        offset: Point
    ) {
        // Recursion adds each level's left and top until the parent is this view: a child at (10,
        // 20) inside a group at (0, 100) gives (10, 120). Scroll offsets are not subtracted. The
        // chain must reach this view, because a parent that is not a ViewGroup throws on the cast.
        val parentViewGroup = parent as ViewGroup
        offset.x += child.left
        offset.y += child.top
        if (parentViewGroup !== this) {
            val grandParent = parentViewGroup.parent
            accumulateOffset(grandParent, parentViewGroup, offset)
        }
    }
}
