/*
 * Serves two bottom panel callbacks for the courier instructions fragment, chosen by kind. Kind 0
 * reads a panel position from first, tells the presenter the view collapsed unless the panel is
 * EXPANDED, and returns Unit. Any other kind ignores first and returns a Boolean from the
 * MotionEvent in second.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import android.view.MotionEvent
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.isTouchInside

class CourierInstructionsPanelListener(
    val fragment: CourierInstructionsFragment,
    val kind: Int
) : Function2<Any, Any, Any> {
    override fun invoke(first: Any, second: Any): Any {
        return when (kind) {
            0 -> {
                val position = first as BottomPanel.Position
                // Any position other than EXPANDED triggers onViewCollapsed, not only a collapsed
                // one.
                if (position != BottomPanel.Position.EXPANDED) {
                    fragment.presenter.onViewCollapsed()
                }
                Unit
            }
            else -> {
                val event = second as MotionEvent
                val scrollView = fragment.binding.scrollView
                // True only when the touch is inside the scroll view and it can still scroll up
                if (scrollView.isTouchInside(event)) fragment.binding.scrollView.canScrollVertically(-1) else false
            }
        }
    }
}
