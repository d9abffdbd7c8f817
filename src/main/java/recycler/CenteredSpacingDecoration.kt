package recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R

class CenteredSpacingDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    val listHeight by lazy { context.resources.getDimensionPixelSize(R.dimen.wheel_picker_height) }
    val itemHeight by lazy { context.resources.getDimensionPixelSize(R.dimen.wheel_picker_item_height) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Example: a list of 600 and an item of 100 give 250, which centers the first and last
        // items.
        val offset = (listHeight - itemHeight) / 2
        // Views without a holder map to -1 and get no extra space. When state.itemCount - 1 is also 0,
        // only the top is set.
        when (parent.getChildViewHolder(view)?.absoluteAdapterPosition ?: -1) {
            0 -> outRect.top = offset
            state.itemCount - 1 -> outRect.bottom = offset
        }
    }
}
