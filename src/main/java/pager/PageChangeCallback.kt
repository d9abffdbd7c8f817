package pager

import androidx.viewpager2.widget.ViewPager2
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment

/**
 * Page-change callbacks merged into one class; [kind] picks the screen. Kind 3 reports the selected
 * page to the notification center's presenter.
 */
class PageChangeCallback(private val target: Any, private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (kind == 3) (target as NotificationCenterFragment).presenter.pageSelected(position)
    }
}
