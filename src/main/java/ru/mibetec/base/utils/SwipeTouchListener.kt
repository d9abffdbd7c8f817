/*
 * Stops a RecyclerView drag that starts across its only scroll axis. As a touch listener it
 * records where the tracked pointer went down and how far it has moved; as a scroll listener it
 * checks that offset when scrolling goes from idle to dragging. It never intercepts touches. Both
 * roles share the delta and state fields, so the same instance has to be added as both listeners
 * of one RecyclerView.
 */
package ru.mibetec.base.utils

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A class for disabling diagonal swipes in recyclerview
 */
class SwipeTouchListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    /**
     * The latest pointer to go down replaces the tracked one.
     */
    private var pointerId: Int = 0

    private var downX: Int = 0
    private var downY: Int = 0

    private var deltaX: Int = 0
    private var deltaY: Int = 0

    /**
     * Starts at 0, the value of SCROLL_STATE_IDLE.
     */
    private var scrollState: Int = 0

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pointerId = e.getPointerId(0)
                // Adding 0.5 rounds positive coordinates to the nearest pixel: 10.6 becomes 11.
                downX = (e.x + 0.5f).toInt()
                downY = (e.y + 0.5f).toInt()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                pointerId = e.getPointerId(actionIndex)
                downX = (e.getX(actionIndex) + 0.5f).toInt()
                downY = (e.getY(actionIndex) + 0.5f).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(pointerId)
                // Deltas stop changing once dragging begins, so they keep the move that started
                // the drag; a tracked pointer that has lifted gives index -1 and is skipped.
                if (index >= 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    val x = (e.getX(index) + 0.5f).toInt()
                    val y = (e.getY(index) + 0.5f).toInt()
                    deltaX = x - downX
                    deltaY = y - downY
                }
            }
        }
        // Returning false leaves all touch handling to the RecyclerView.
        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
        val oldState = scrollState
        scrollState = state

        // Only the idle-to-dragging transition is checked; other changes only update scrollState.
        if (oldState != RecyclerView.SCROLL_STATE_IDLE || state != RecyclerView.SCROLL_STATE_DRAGGING) {
            return
        }

        val lm = recyclerView.layoutManager ?: return

        val canScrollHorizontally = lm.canScrollHorizontally()
        val canScrollVertically = lm.canScrollVertically()

        if (canScrollHorizontally == canScrollVertically) {
            return  // scrolls in both directions or in neither
        }

        val absDeltaX = Math.abs(deltaX)
        val absDeltaY = Math.abs(deltaY)

        // A vertical list with deltaX 30 and deltaY 10 is dragged mostly sideways, so it is
        // stopped; equal deltas never stop it.
        val dragDirectionIsValid = (canScrollHorizontally && absDeltaY > absDeltaX)
            || (canScrollVertically && absDeltaX > absDeltaY)

        if (dragDirectionIsValid) {
            recyclerView.stopScroll()
        }
    }
}
