/*
 * Adds horizontal spacing between form type cards in a horizontal list.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FormTypeItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view with no current adapter position gets -1 and is treated like any later item.
        val position = parent.getChildViewHolder(view)?.absoluteAdapterPosition ?: -1
        // With integer halves and spacing 16, the first item gets 8 on its right and every other
        // item 8 on its left. The gap between the first two items is 16; between later neighbours
        // it is 8.
        val left = if (position == 0) 0 else spacing / 2
        val right = if (position == 0) spacing / 2 else 0
        outRect.set(left, 0, right, 0)
    }
}
