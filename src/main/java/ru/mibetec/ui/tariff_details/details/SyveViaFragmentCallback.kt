package ru.mibetec.ui.tariff_details.details

import android.view.MotionEvent
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.isTouchInside
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment

/**
 * Bottom panel callbacks of [SyveViaFragment]: kind 0 handles a position change,
 * any other kind checks a touch event against the list of the current page.
 */
class SyveViaFragmentCallback(
    private val fragment: SyveViaFragment,
    private val kind: Int
) : Function2<Any?, Any?, Any?>
{
    /**
     * Kind 0 returns Unit. Any other kind returns the Boolean worked out from the touch on the
     * current page's list.
     */
    override operator fun invoke(a1: Any?, a2: Any?): Any? = when(kind) {
        0 -> {
            val position = a1 as BottomPanel.Position
            a2 as Boolean
            // Every position except EXPANDED counts as collapsed for the presenter.
            if (position != BottomPanel.Position.EXPANDED) {
                this.fragment.presenter.onViewCollapsed()
            }
            Unit
        }
        else -> {
            a1 as BottomPanel
            val event = a2 as MotionEvent
            // ViewPager2 tags its page fragments as "f" + item id
            val currentFragment = fragment.childFragmentManager.findFragmentByTag("f" + fragment.binding.viewPager.currentItem)
            (currentFragment as? SyveViaPageFragment)
                ?.binding
                ?.recycler
                ?.run {
                    // If no page fragment, binding or list is found, the result is true.
                    if (isTouchInside(event)) {
                        // Inside the list, the answer is whether it can still scroll toward its
                        // top (-1 is upward).
                        canScrollVertically(-1)
                    } else {
                        fragment.binding.viewPager.isTouchInside(event)
                        false
                    }
                }
                ?: true

        }
    }
}
