/*
 * Feeds a ViewPager2 with one NotificationCenterPageFragment per category, taking the page count
 * and each page's category from the host fragment's presenter.
 */
package ru.mibetec.client.ui.notification_center

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPageFragment

class NotificationCenterPagerAdapter(
    private val fragment: NotificationCenterFragment,
    private val unreadExists: Boolean
) : FragmentStateAdapter(fragment) {

  override fun createFragment(position: Int): Fragment {
    val pageCategory = fragment.presenter.categoryAt(position)
    // This local shadows the constructor's fragment, so from here on the name means the new page,
    // not the host.
    val fragment = NotificationCenterPageFragment()
    fragment.arguments = bundleOf(
        "category" to pageCategory,
        "unreadExists" to unreadExists
    )
    return fragment
  }

  override fun getItemCount(): Int {
    return fragment.presenter.pagesCount
  }
}
