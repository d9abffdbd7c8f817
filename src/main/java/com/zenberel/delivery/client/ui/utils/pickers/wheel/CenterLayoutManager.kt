package com.zenberel.delivery.client.ui.utils.pickers.wheel

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R

/**
 * This vertical manager sizes its scroll offsets from the wheel picker dimension resources.
 */
class CenterLayoutManager(context: Context, recyclerView: RecyclerView) : LinearLayoutManager(context, VERTICAL, false) {

    private val hostContext: Context = context

    /**
     * These are lazy, so resources are read on first scroll rather than at construction.
     */
    private val viewportSize by lazy {
        hostContext.resources.getDimensionPixelSize(R.dimen.wheel_picker_height)
    }

    private val childSize by lazy {
        hostContext.resources.getDimensionPixelSize(R.dimen.wheel_picker_item_height)
    }

    // Scrolls so that the item ends up in the middle of the viewport.
    override fun scrollToPosition(position: Int) {
        // For example, a 150 px viewport with 50 px items gives offset 50, so the item spans
        // 50..100.
        scrollToPositionWithOffset(position, (viewportSize - childSize) / 2)
    }

    // Smooth scrolling also stops with the item centred in the viewport: the item's own box, not the one padded by the
    // list's decoration.
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateDyToMakeVisible(view: View, snapPreference: Int) = viewportSize / 2 - (view.top + view.bottom) / 2
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
