package com.zenberel.delivery.client.ui.utils.pickers.wheel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.S_2
import com.zenberel.delivery.client.R

/**
 * This vertical manager sizes its scroll offsets from the wheel picker dimension resources.
 */
class CenterLayoutManager(context: Context, recyclerView: RecyclerView) : LinearLayoutManager(VERTICAL) {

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
    override fun C0(position: Int) {
        // For example, a 150 px viewport with 50 px items gives offset 50, so the item spans
        // 50..100.
        p1(position, (viewportSize - childSize) / 2)
    }

    override fun M0(recyclerView: RecyclerView, position: Int) {
        val smoothScroller: S_2 = com.google.android.material.carousel.a(recyclerView.context, 2)
        smoothScroller.a = position
        N0(smoothScroller)
    }
}
