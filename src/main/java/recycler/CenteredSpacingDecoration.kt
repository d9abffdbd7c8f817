package recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.B0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.l0_2

class CenteredSpacingDecoration(val context: Context) : l0_2() {
    val listHeight by lazy(CenteredSpacingDimension(this, 0))
    val itemHeight by lazy(CenteredSpacingDimension(this, 1))

    override fun f(outRect: Rect, view: View, parent: RecyclerView, state: B0_2) {
        super.f(outRect, view, parent, state)
        // Example: a list of 600 and an item of 100 give 250, which centers the first and last
        // items.
        val offset = (listHeight - itemHeight) / 2
        // Views without a holder map to -1 and get no extra space. When state.b() - 1 is also 0,
        // only the top is set.
        when (RecyclerView.N(view)?.absoluteAdapterPosition ?: -1) {
            0 -> outRect.top = offset
            state.b() - 1 -> outRect.bottom = offset
        }
    }
}
