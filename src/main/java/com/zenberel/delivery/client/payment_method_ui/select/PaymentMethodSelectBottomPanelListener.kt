/*
 * Holds two function objects that a bottom panel calls. One answers touch events by checking the
 * fragment's drag list. The other reports to the presenter when the panel stops being expanded.
 */
package com.zenberel.delivery.client.payment_method_ui.select

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.isTouchInside

class PaymentMethodSelectBottomPanelListener(
    private val fragment: PaymentMethodSelectFragment
) : (BottomPanel, MotionEvent) -> Boolean {

    override fun invoke(panel: BottomPanel, event: MotionEvent): Boolean {
        // Looked up by id on every event; null when the current view tree has no such list.
        val rvMethods = fragment.binding.root
            .findViewById<RecyclerView?>(R.id.dragRecyclerView)
        // True only when the touch lands inside the list and the list can still scroll up
        // (direction -1); a list already at its top, or a touch elsewhere, gives false.
        return if (rvMethods != null && rvMethods.isTouchInside(event)) {
            rvMethods.canScrollVertically(-1)
        } else false
    }
}

/**
 * Tells the presenter when the bottom panel leaves the expanded position.
 */
class PaymentMethodSelectPositionListener(
    private val fragment: PaymentMethodSelectFragment
) : (BottomPanel.Position, Boolean) -> Unit {

    override fun invoke(position: BottomPanel.Position, flag: Boolean) {
        // Any non-expanded position, each time it is reported, calls onViewCollapsed; the flag is
        // ignored.
        if (position != BottomPanel.Position.EXPANDED) {
            fragment.presenter.onViewCollapsed()
        }
    }
}
