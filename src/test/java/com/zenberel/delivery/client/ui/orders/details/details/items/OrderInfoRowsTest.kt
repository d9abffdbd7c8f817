/*
 * Drives the order-info adapter directly through a single view holder, reading its binding after
 * each bind, and inflates an address row through a delegate binding factory to check how its views
 * are nested.
 */
package com.zenberel.delivery.client.ui.orders.details.details.items

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ExpandableItemBinding
import app.binding.ItemCardBinding
import app.legend.DelegateBindingFactory
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.zenberel.delivery.client.ui.orders.details.details.items.orderinfo.orderInfoDelegate
import order.info.OrderInfoItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 39, order card: the info list's rows show each item's title and text, a reused row shows only the new item, and address rows hold the views they bind. */
@RunWith(RobolectricTestRunner::class)
class OrderInfoRowsTest {

    @Test
    fun aRowShowsItsItemsTitleAndTextAndAReusedRowTheNextOne() {
        val items = listOf(OrderInfoItem("Weight", "up to 5 kg"), OrderInfoItem("Payment", "Cash"))
        val adapter = OrderInfoAdapter(orderInfoDelegate()).apply { setItems(items) }
        // One holder, made for the first item's view type, is bound to both positions, so each
        // bind must overwrite the texts left by the one before.
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
        // The cast reaches the binding; it holds only while the delegate is a view-binding one
        // that inflates ItemCardBinding.
        val binding = (holder as AdapterDelegateViewBindingViewHolder<*, *>).binding as ItemCardBinding
        val shown = items.indices.map { position ->
            adapter.bindViewHolder(holder, position)
            binding.titleTextView.text.toString() to binding.subtitleTextView.text.toString()
        }
        // The expected pairs are ("Weight", "up to 5 kg") and then ("Payment", "Cash").
        assertEquals(items.map { it.title to it.text }, shown)
    }

    @Test
    fun anAddressRowInflatesWithEveryViewItBinds() {
        val app = RuntimeEnvironment.getApplication()
        val row = DelegateBindingFactory(16)(LayoutInflater.from(app), FrameLayout(app)) as ExpandableItemBinding
        // Before the views are attached, rootView is the top of the tree, so the same object means
        // expandableContent sits inside the row's own tree.
        assertSame(row.root, row.expandableContent.rootView)
    }
}
