/*
 * Lets list rows be dragged in any direction but never swiped. Each step is animated in the
 * adapter at once, but the whole drag is reported to the presenter only when it ends. onMove
 * records where the drag started and where it currently is. clearView resets the row's look, calls
 * addressMoved once with that net move, and then clears both positions for the next drag.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import androidx.core.view.ViewCompat
import androidx.recyclerview.R
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class RearrangeAddressTouchCallback(private val fragment: RearrangeAddressFragment): ItemTouchHelper.Callback() {

    /**
     * Both are null between drags; onMove sets them and clearView reads and resets them.
     */
    private var fromPosition: Int? = null
    private var toPosition: Int? = null

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
            0
        )

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // the move is reported to the presenter once the drag is over
        if (fromPosition == null) {
            fromPosition = viewHolder.bindingAdapterPosition
        }
        // This is overwritten on every step, so dragging row 0 past rows 1 and 2 leaves from 0 and
        // to 2, reported as addressMoved(0, 2).
        toPosition = target.bindingAdapterPosition
        recyclerView.adapter?.notifyItemMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    /**
     * The swipe flags are 0, so no swipe is started and this stays empty.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // super.clearView is not called, so the elevation saved under ItemTouchHelper's tag, the
        // translation and the alpha are restored here by hand.
        val view = viewHolder.itemView
        val prevElevation = view.getTag(R.id.item_touch_helper_previous_elevation)
        if (prevElevation is Float) {
            ViewCompat.setElevation(view, prevElevation)
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null)

        view.translationX = 0f
        view.translationY = 0f
        viewHolder.itemView.alpha = 1f

        // A drag that never crossed another row leaves both values null and reports nothing.
        if (fromPosition != null && toPosition != null) {
            fragment.createPresenter().addressMoved(fromPosition!!, toPosition!!)

            fromPosition = null
            toPosition = null
        }
    }
}
