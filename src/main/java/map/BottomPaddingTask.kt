package map

import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.abs

/**
 * Kind 0 sets the bottom padding of a MapFragment; any other kind scrolls a lazy list by value.
 */
class BottomPaddingTask(private val target: Any, private val value: Float, private val kind: Int)
    : () -> Any? {

        override fun invoke(): Any? {
            when (kind) {
                0 -> {
                    val fragment = target as MapFragment
                    // Верхний отступ остаётся текущим
                    fragment.applyPadding(fragment.map!!, bottom = abs(value.toInt()))
                    return Unit
                }
                else -> {
                    val st = target as LazyListState
                    val v = value
                    return st.dispatchRawDelta(v)
                }
            }
    }
}
