/*
 * Shows a vertical wheel that snaps the row nearest its middle to the centre and tells a listener
 * when a different row becomes centred. A LinearSnapHelper subclass picks the snap target by row
 * centre, and every scroll event runs notifyCenteredItem, which measures rows against half the
 * fixed wheel_picker_height.
 */
package com.zenberel.delivery.client.ui.utils.pickers.wheel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.zenberel.delivery.client.R
import recycler.CenteredSpacingDecoration
import recycler.OnItemCenteredListener
import kotlin.math.abs

class StickyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs, 0) {

    companion object {
        const val INITIAL_CENTER_INDEX = 0
    }

    /**
     * Holds the last row recorded at the middle; because it starts at 0, finding row 0 at the
     * first check changes nothing.
     */
    private var centeredPosition = INITIAL_CENTER_INDEX

    private val centerLayoutManager by lazy { CenterLayoutManager(context, this) }
    private val recyclerHeight by lazy { context.resources.getDimensionPixelSize(R.dimen.wheel_picker_height) }
    private val itemHeight by lazy { context.resources.getDimensionPixelSize(R.dimen.wheel_picker_item_height) }

    init {
        setHasFixedSize(true)
        layoutManager = centerLayoutManager

        // The decoration pads the first and last rows to let them reach the middle: a row snaps on its own box, not the
        // padded one, or those two would snap back to their neighbours.
        val snapHelper = object : LinearSnapHelper() {
            // Gives the scroll distance that puts the row's centre on the middle: top 200, bottom
            // 260 and height 300 give 230 - 150 = 80 px down.
            override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View) =
                intArrayOf(0, (targetView.top + targetView.bottom) / 2 - recyclerHeight / 2)

            // Returns null when no children are attached, and then no snap is made.
            override fun findSnapView(layoutManager: RecyclerView.LayoutManager) = (0 until layoutManager.childCount)
                .mapNotNull(layoutManager::getChildAt).minByOrNull { abs((it.top + it.bottom) / 2 - recyclerHeight / 2) }
        }
        addItemDecoration(CenteredSpacingDecoration(context))
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    notifyCenteredItem(true)
                }
            },
        )
        // Posted so it runs after the first layout, when visible positions exist; passing false
        // records the row without calling the listener.
        post { notifyCenteredItem(false) }
    }

    private var onItemCenteredListener: OnItemCenteredListener? = null

    fun setOnItemCenteredListener(listener: OnItemCenteredListener?) {
        onItemCenteredListener = listener
    }

    // Finds the visible item covering the vertical middle of the list and remembers it if it changed.
    fun notifyCenteredItem(post: Boolean) {
        // With no rows, both positions are -1, so the loop finds nothing.
        var i = centerLayoutManager.findFirstVisibleItemPosition()
        val lastVisible = centerLayoutManager.findLastVisibleItemPosition()

        while (i <= lastVisible) {
            val viewHolder = this.findViewHolderForLayoutPosition(i)
            if (viewHolder?.itemView != null) {
                val location = IntArray(2)
                getLocationInWindow(location)

                val viewLocation = IntArray(2)
                viewHolder.itemView.getLocationInWindow(viewLocation)
                val start = viewLocation[1] - location[1]
                val end = start + itemHeight

                // The range is inclusive: a start of 120 and an item height of 60 give 120..180,
                // which contains a middle of 150. A row that is already recorded is skipped, and
                // the last visible row ends the scan.
                if ((start..end).contains(recyclerHeight / 2) && centeredPosition != i) {
                    if (post) {
                        onItemCenteredListener?.onItemCentered(i)
                    }
                    centeredPosition = i
                    return
                } else if (i == lastVisible) { return }
            }
            ++i
        }
    }
}
