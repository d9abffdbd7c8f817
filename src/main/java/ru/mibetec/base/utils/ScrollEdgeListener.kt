package ru.mibetec.base.utils

import androidx.core.widget.NestedScrollView
import androidx.core.widget.NestedScrollView.OnScrollChangeListener as NestedScrollListener

/**
 * Scroll edge listener on NestedScrollView
 *
 * @param onCanScrollDown Executed if view can scroll down
 * @param onCannotScrollDown Executed if view cannot scroll down
 * @param onCanScrollUp Executed if view can scroll up
 * @param onCannotScrollUp Executed if view cannot scroll up
 */
@Suppress("UNCHECKED_CAST")
class ScrollEdgeListener(
    val onCanScrollDown: () -> Unit,
    val onCannotScrollDown: () -> Unit,
    val onCanScrollUp: () -> Unit,
    val onCannotScrollUp: () -> Unit,
) : NestedScrollListener {
    /**
     * Runs on every scroll change and calls one callback of each pair every time, even when
     * nothing changed. Direction 1 checks down and -1 checks up.
     */
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        if (v.canScrollVertically(1)) {
            onCanScrollDown()
        } else {
            onCannotScrollDown()
        }

        if (v.canScrollVertically(-1)) {
            onCanScrollUp()
        } else {
            onCannotScrollUp()
        }
    }
}
