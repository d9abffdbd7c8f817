/*
 * Routes fragment events to the presenter by index: index 0 passes a link string, index 1 a
 * bottom-panel position, and any other index expands the panel.
 */
package ru.mibetec.client.ui.notification_center.details

import ru.mibetec.base.ui.bottom_panel.BottomPanel

/**
 * Fragment callbacks forwarded to the presenter; [index] selects which callback this is.
 */
class NotificationDetailsFragmentCallback(
    val fragment: NotificationDetailsFragment,
    val index: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                // A value of the wrong type for its index throws ClassCastException here.
                val link = value as String
                fragment.presenter.onLinkClick(link)
            }
            1 -> {
                val position = value as BottomPanel.Position
                // Any position other than EXPANDED counts as a collapse.
                if (position != BottomPanel.Position.EXPANDED) {
                    fragment.presenter.onViewCollapsed()
                }
            }
            else -> {
                fragment.binding.bottomPanel.expand(true)
            }
        }
        return Unit
    }
}
