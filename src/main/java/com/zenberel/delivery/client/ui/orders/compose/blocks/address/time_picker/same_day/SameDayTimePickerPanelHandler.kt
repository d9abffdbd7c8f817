/*
 * Supplies two bottom panel callbacks for the same-day time picker, selected by kind. Kind 0
 * reacts to panel position changes by telling the presenter when the panel leaves the expanded
 * state. Any other kind answers a touch query for the panel, deciding from where the MotionEvent
 * lands among the date list, the time list and the panel layout.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import android.view.MotionEvent
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.isEventInside

class SameDayTimePickerPanelHandler(
    private val fragment: SameDayTimePickerFragment,
    private val kind: Int
) : (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any =
        when (kind) {
            0 -> {
                // The Boolean second argument is cast but not otherwise used.
                p1 as BottomPanel.Position
                p2 as Boolean
                if (p1 != BottomPanel.Position.EXPANDED) {
                    fragment.presenter.onViewCollapsed()
                }
                // The position callback has no result, so Unit is returned to satisfy the shared
                // (Any, Any) -> Any signature.
                Unit
            }
            else -> {
                p1 as BottomPanel
                p2 as MotionEvent
                // Touches on a picker list depend on whether that list can still scroll up
                if (isEventInside(fragment.binding.dateRecyclerView, p2)) {
                    // Direction -1 asks about scrolling up; a touch on a date list already at its
                    // top yields false.
                    fragment.binding.dateRecyclerView.canScrollVertically(-1)
                } else if (isEventInside(fragment.binding.timeRecyclerView, p2)) {
                    fragment.binding.timeRecyclerView.canScrollVertically(-1)
                } else {
                    // Outside both lists, the result is simply whether the touch falls within the
                    // panel layout.
                    isEventInside(fragment.binding.timePickerBottomPanelConstraintLayout, p2)
                }
            }
        }
}
