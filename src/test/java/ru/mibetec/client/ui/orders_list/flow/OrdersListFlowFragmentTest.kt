package ru.mibetec.client.ui.orders_list.flow

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.zenberel.delivery.client.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ru.mibetec.client.ui.orders_list.R
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment
import testing.AppStart
import testing.StandInOrders
import testing.boxInWindow
import testing.drag
import testing.withText
import testing.mainWithOrders
import testing.tap
import testing.tapAwayPromo
import testing.textContrast
import testing.typeKeys
import testing.wordGround

/**
 * Jobs 15-17 from the main screen, App's component injecting: a signed-in person's orders tab with its pages, the search
 * of completed orders and the incoming deliveries page.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersListFlowFragmentTest {
    private val start = AppStart()
    private val phone = "79990000015"
    private lateinit var orders: StandInOrders
    private lateinit var main: MainActivity

    @Before
    fun open() {
        val (placed, shown) = start.mainWithOrders(phone) {
            place("Lenina 1", "Mira 2")
            place("Lenina 3", "Mira 4", recipientPhone = phone)
            start.backend.orders.deliver(place("Tverskaya 5", "Arbat 6"))
            start.backend.orders.deliver(place("Sadovaya 7", "Nevsky 8"))
        }
        orders = placed
        main = shown
    }

    @After
    fun stop() = start.stop()

    private fun list(): OrdersListFragment {
        val flow = main.supportFragmentManager.fragments.filterIsInstance<OrdersListFlowFragment>().single()
        return flow.childFragmentManager.findFragmentById(R.id.child_container) as OrdersListFragment
    }

    /** The pager's page at [position] (the pager tags its pages f0, f1, ...). */
    private fun page(position: Int): View = list().childFragmentManager.findFragmentByTag("f$position")!!.requireView()

    /** The status chips that the page at [position] shows above the bottom bar, each with how its word reads on its fill (4.5:1 or more is readable). */
    private fun chips(position: Int): List<Pair<String, Double>> = start.idle(1000).let { page(position).findViewById<RecyclerView>(R.id.recycler)!! }.let { list ->
        val bar = main.findViewById<View>(com.zenberel.delivery.client.R.id.bottom_navigation)!!.boxInWindow().top
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.statusTextView)?.takeIf { chip -> chip.isShown && chip.boxInWindow().bottom <= bar } }
    }.map { it.text.toString() to textContrast(it) }

    /** A finger pulls the page at [position] down from its list's top: the refresh layout's own spinner turns on. */
    private fun pull(position: Int): SwipeRefreshLayout {
        val list = page(position).findViewById<RecyclerView>(R.id.recycler)!!
        start.drag(main, list, list.height)
        val refresher = page(position).findViewById<SwipeRefreshLayout>(R.id.refresher)!!
        assertTrue("the pull at the list's top is taken", refresher.isRefreshing)
        // Android's drawing calls a view's onAnimationEnd once its animation has run out, and the spinner hands that to the
        // refresh layout, which then tells its listener; Robolectric runs the spinner's animation out without that call, so
        // the test makes it in the host's place.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
            .invoke((0 until refresher.childCount).map(refresher::getChildAt).single { it is ImageView })
        return refresher
    }

    /** The reload ends within the page's 500 ms progress delay, so the page never shows its own progress: the spinner stops all the same. */
    private fun spinnerStops(refresher: SwipeRefreshLayout) {
        start.idle(2000) { !refresher.isRefreshing }
        assertFalse("the spinner stops when the reload ends", refresher.isRefreshing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTabListsActiveOrdersAndSearchesCompletedOnes() {
        assertEquals(listOf("Active", "Completed", "Pickup points"),
            list().requireView().findViewById<TabLayout>(R.id.tab_layout)!!.let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } })
        assertNotNull(withText(page(0), "No. 1"))
        assertNotNull(withText(page(0), "No. 2"))
        assertNull(withText(page(0), "No. 3"))
        // An order placed since the page showed comes in when a finger pulls the list down from its top.
        val fifth = orders.place("Pushkina 9", "Gogolya 10")
        // And a courier took the second since (its chip turns active).
        start.backend.orders.assignCourier(2, "Ivan", "79161234567")
        start.idle(1500)
        assertNull(withText(page(0), "No. 5"))
        // The start's promo tooltip dims the screen, and its overlay takes every touch until it is put off.
        start.tapAwayPromo(main)
        var refresher = pull(0)
        start.idle(5000) { withText(page(0), "No. 5") != null }
        assertNotNull("the pulled active page shows the order placed since", withText(page(0), "No. 5"))
        spinnerStops(refresher)
        // The active page's status chips (new orders and the taken one) read on their fills; the completed page's below too.
        chips(0).let { assertTrue(it.toString(), it.isNotEmpty() && it.all { chip -> chip.second >= 4.5 }) }

        assertFalse(list().requireView().findViewById<View>(R.id.search_edit_text)!!.isShown)
        start.tap(main, list().requireView().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.view)
        start.idle(3000) { withText(page(1), "No. 4") != null }
        // The order delivered since comes in on the completed page when it is pulled.
        start.backend.orders.deliver(fifth)
        refresher = pull(1)
        start.idle(5000) { withText(page(1), "No. 5") != null }
        assertNotNull("the pulled completed page shows the order delivered since", withText(page(1), "No. 5"))
        spinnerStops(refresher)
        chips(1).let { assertTrue(it.toString(), it.isNotEmpty() && it.all { chip -> chip.second >= 4.5 }) }
        // The last completed row lies below the others, above the bar: the list is scrolled to it.
        val completed = page(1).findViewById<RecyclerView>(R.id.recycler)!!
        start.idle(1000) { completed.scrollBy(0, completed.height); withText(page(1), "No. 3") != null }
        assertNotNull(withText(page(1), "No. 3"))
        // The field shows on the completed page, its hint readable while it is empty (contrast at least 4.5:1); a query of two
        // letters, typed key by key, is ignored.
        val search = list().requireView().findViewById<EditText>(R.id.search_edit_text)!!
        assertTrue(search.isShown)
        assertEquals("Search orders", search.hint?.toString())
        assertTrue("the search's hint reads %.2f:1".format(textContrast(search, search.currentHintTextColor)), textContrast(search, search.currentHintTextColor) >= 4.5)
        start.typeKeys(search, "Ne")
        start.idle(1500)
        assertNotNull(withText(page(1), "No. 3"))
        start.typeKeys(search, "vsky")
        start.idle(5000) { withText(page(1), "No. 3") == null }
        assertNotNull(withText(page(1), "No. 4"))
        start.typeKeys(search, "\b".repeat(6) + "Zzzz")
        start.idle(5000) { withText(page(1), "No. 4") == null }
        assertNull(withText(page(1), "No. 3"))
        assertTrue(search.isShown)
        // The field's clear control shows its word; tapped, it empties the field and the completed orders come back.
        val clear = list().requireView().findViewById<View>(R.id.clear_search_container)!!
        assertNotNull("the search's clear control shows no word", wordGround(clear))
        start.tap(main, clear)
        start.idle(5000) { withText(page(1), "No. 4") != null && !clear.isShown }
        assertEquals("", search.text.toString())
        assertNotNull(withText(page(1), "No. 4"))
        assertFalse(clear.isShown)
    }

    @Test
    fun theScrollUpButtonTakesAFarScrolledPageBackToItsTop() {
        repeat(20) { start.backend.orders.deliver(orders.place("Lenina ${it + 10}", "Mira ${it + 10}")) }
        // With no active order left, the buyout button (which lies over the scroll-up button) goes.
        orders.cancel(1)
        orders.cancel(2)
        start.tapAwayPromo(main)
        spinnerStops(pull(0))
        start.tap(main, list().requireView().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.view)
        start.idle(5000) { withText(page(1), "No. 24") != null }
        val list = page(1).findViewById<RecyclerView>(R.id.recycler)!!
        val top = AppStart.tree(list.getChildAt(0))
        val up = page(1).findViewById<View>(R.id.scroll_up_button)!!
        // Down past row 15, where the button takes a shortcut.
        val rows = list.layoutManager as LinearLayoutManager
        repeat(30) { if (rows.findFirstVisibleItemPosition() <= 16) start.drag(main, list, -list.height) }
        assertTrue(up.isShown)
        start.tap(main, up)
        start.idle(3000) { list.computeVerticalScrollOffset() == 0 }
        assertEquals(0, list.computeVerticalScrollOffset())
        assertEquals(top, AppStart.tree(list.getChildAt(0)))
    }

    @Test
    fun theIncomingPageListsThePointsDeliveredToThePerson() {
        // A point whose courier has since delivered it.
        start.backend.orders.deliver(orders.place("Pushkina 9", "Gogolya 10", recipientPhone = phone))
        start.tapAwayPromo(main)
        start.tap(main, list().requireView().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(2)!!.view)
        start.idle(3000) { withText(page(2), "Mira 4") != null && withText(page(2), "Gogolya 10") != null }
        assertNotNull(withText(page(2), "Order 2"))
        assertNull(withText(page(2), "Mira 2"))
        // The delivered point's row says on what day it was delivered.
        val delivered = AppStart.tree(generateSequence(withText(page(2), "Gogolya 10")) { it.parent as? View }.first { it.hasOnClickListeners() })
        assertTrue(delivered, Regex("\"Completed [^\"]*\\d").containsMatchIn(delivered))
    }
}
