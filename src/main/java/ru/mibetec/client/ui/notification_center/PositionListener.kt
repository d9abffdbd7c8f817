package ru.mibetec.client.ui.notification_center

import com.google.android.material.appbar.AppBarLayout

/**
 * Locks the notification center's app bar: dragging it is refused, so the title stays where
 * lockTitleToExpandedState left it.
 */
class PositionListener : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
}
