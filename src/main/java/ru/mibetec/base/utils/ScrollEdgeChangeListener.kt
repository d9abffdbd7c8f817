package ru.mibetec.base.utils

import androidx.core.widget.NestedScrollView
import androidx.core.widget.NestedScrollView.OnScrollChangeListener as NestedScrollListener

/**
 * @param onScrollDown Executed when the view becomes able to scroll down.
 * @param onStopScrollingDown Executed when the view can no longer scroll down.
 * @param onScrollUp Executed when the view becomes able to scroll up.
 * @param onStopScrollingUp Executed when the view can no longer scroll up.
 */
class ScrollEdgeChangeListener(
    view: NestedScrollView,
    private val onScrollDown: () -> Unit,
    private val onStopScrollingDown: () -> Unit,
    private val onScrollUp: () -> Unit,
    private val onStopScrollingUp: () -> Unit
) : NestedScrollListener {
    /**
     * The starting state is taken from view at construction, so callbacks fire only on transitions
     * after that. A layout change before the first scroll shows up as a transition on that scroll.
     */
    private var canScrollUp = view.canScrollVertically(-1)
    private var canScrollDown = view.canScrollVertically(1)

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // Down is compared before up. A single event can fire one callback from each pair.
        val canScrollDown = v.canScrollVertically(1)
        if (canScrollDown != this.canScrollDown) {
            this.canScrollDown = canScrollDown
            if (canScrollDown) {
                onScrollDown()
            } else {
                onStopScrollingDown()
            }
        }

        val canScrollUp = v.canScrollVertically(-1)
        if (canScrollUp != this.canScrollUp) {
            this.canScrollUp = canScrollUp
            if (canScrollUp) {
                onScrollUp()
            } else {
                onStopScrollingUp()
            }
        }
    }
}
