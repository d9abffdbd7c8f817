/*
 * Supplies the ViewPager2 pages for one of two host screens, reaching the host's presenter by
 * casting the hosting fragment according to pageKind. Both the page count and each page's content
 * come from that presenter, so the pager positions follow the order in which the presenter lists
 * its pages. Order pages get their type as a serializable "pageType" argument, while the other
 * kind get a plain string under "formType".
 */
package ru.mibetec.client.ui.orders_list.orders

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.page.order.OrdersPageFragment
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment
import ru.mibetec.ui.tariff_details.details.SyveViaFragment
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment

/**
 * Pager adapter for the orders list pages (pageKind 0)
 * and for the tariff details pages (any other pageKind)
 */
class MultiPageFragmentAdapter(private val fragment: Fragment, private val pageKind: Int) : FragmentStateAdapter(fragment) {
    /**
     * For pageKind 0 the host must be an OrdersListFragment; any other kind needs a
     * SyveViaFragment. Otherwise the cast throws ClassCastException.
     */
    override fun getItemCount(): Int {
        return when (pageKind) {
            0 -> {
                // The bare cast only smart-casts fragment, so the next line resolves presenter on
                // the host's own presenter type.
                fragment as OrdersListFragment
                fragment.presenter.getPagesCount()
            }
            else -> {
                fragment as SyveViaFragment
                fragment.presenter.getPagesCount()
            }
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (pageKind) {
            0 -> {
                fragment as OrdersListFragment
                // This when is used as a value with no else branch, so it must cover every
                // OrderPageType; a new enum value will not compile until it gets a branch here.
                when (val pageType = fragment.presenter.pageTypeAt(position)) {
                    // ACTIVE and COMPLETED share one fragment class, which can tell them apart
                    // only through the "pageType" argument.
                    OrderPageType.ACTIVE -> OrdersPageFragment().apply {
                        arguments = Bundle().apply { putSerializable("pageType", pageType) }
                    }
                    OrderPageType.COMPLETED -> OrdersPageFragment().apply {
                        arguments = Bundle().apply { putSerializable("pageType", pageType) }
                    }
                    // Recipient points pages get no arguments, so they depend on nothing but their
                    // own class.
                    OrderPageType.RECIPIENT_POINTS -> RecipientPointsPageFragment()
                }
            }
            else -> {
                fragment as SyveViaFragment
                val type = fragment.presenter.formTypeAt(position)
                return SyveViaPageFragment().apply {
                    // Only the label of the form type is passed, so the page receives a String
                    // rather than the type itself.
                    arguments = Bundle().apply { putString("formType", type.label) }
                }
            }
        }
    }
}
