package com.zenberel.delivery.client.ui.utils.expandable

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.callbacks.StateChangedListener

/**
 * A container that shows its children, one under another, in full when expanded and takes no height
 * when collapsed; it starts collapsed. An animated change grows or shrinks the height over 300 ms.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    /** 0 collapsed, 1 expanded; the measured height is the children's height times this. */
    private var expansion = 0f
    private var animator: ValueAnimator? = null
    private var expansionUpdateListener: OnExpansionUpdateListener? = null
    private var stateListener: StateChangedListener? = null

    /** Told each step of a change: the part of the children's height now shown, 0 to 1. */
    fun interface OnExpansionUpdateListener {
        fun onExpansionUpdate(expansionFraction: Float)
    }

    var isExpanded: Boolean = false
        private set

    fun expand() = setExpanded(true, true)

    fun collapse() = setExpanded(false, true)

    fun setOnExpansionUpdateListener(listener: OnExpansionUpdateListener?) {
        expansionUpdateListener = listener
    }

    /** The listener hears each switch between collapsed and expanded, before the height changes. */
    fun setOnStateListener(listener: StateChangedListener?) {
        stateListener = listener
    }

    fun setExpanded(expanded: Boolean, animate: Boolean) {
        if (expanded != isExpanded) stateListener?.onStateChanged(expanded)
        isExpanded = expanded
        animator?.cancel()
        val target = if (expanded) 1f else 0f
        if (!animate) {
            setExpansion(target)
            return
        }
        animator = ValueAnimator.ofFloat(expansion, target).apply {
            duration = 300
            addUpdateListener { setExpansion(it.animatedValue as Float) }
            start()
        }
    }

    private fun setExpansion(value: Float) {
        expansion = value
        expansionUpdateListener?.onExpansionUpdate(value)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, Math.round(measuredHeight * expansion))
    }
}
