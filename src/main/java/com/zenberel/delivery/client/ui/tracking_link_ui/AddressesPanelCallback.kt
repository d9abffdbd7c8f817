package com.zenberel.delivery.client.ui.tracking_link_ui

import android.view.MotionEvent
import ru.mibetec.base.ui.bottom_panel.BottomPanel

// Shared bottom panel callback: kind 0 handles position changes, any other kind decides whether a drag may scroll the list
class AddressesPanelCallback(val fragment: AddressesFragment, val kind: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> {
                val position = p1 as BottomPanel.Position
                p2 as Boolean
                // Only a move to a position other than EXPANDED reports a collapse; the Boolean
                // argument is cast but not read.
                if (position != BottomPanel.Position.EXPANDED) {
                    fragment.presenter.onViewCollapsed()
                }
                Unit
            }
            else -> {
                p1 as BottomPanel
                p2 as MotionEvent
                // True while the list can still scroll upward, that is, it is not at its top.
                fragment.binding.list.canScrollVertically(-1)
            }
        }
    }
}
