package ru.mibetec.base.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.mibetec.base.utils.SpaceItemDecorator.Side

/**
 * Декоратор который позволяет добавить элементам RecyclerView
 * слева, справа, сверху, снизу заданное расстояние.
 */
class SpaceItemDecoration(
    val side: Side,
    val space: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Множество индексов пунктов, для которых не нужны пустые элементы.
     */
    var excludedPositions: Set<Int> = setOf()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // For a view being removed this is NO_POSITION (-1), which gets the space unless -1 is
        // excluded.
        val idx = parent.getChildAdapterPosition(view)
        if (idx !in excludedPositions) {
            when (side) {
                // Each side sets exactly one edge and zeroes the other three.
                Side.TOP -> outRect.set(0, space, 0, 0)
                Side.BOTTOM -> outRect.set(0, 0, 0, space)
                Side.LEFT -> outRect.set(space, 0, 0, 0)
                Side.RIGHT -> outRect.set(0, 0, space, 0)
            }
        } else {
            // Excluded positions get no offset on any side.
            outRect.set(0, 0, 0, 0)
        }
    }

}
