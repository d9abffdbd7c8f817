package com.zenberel.delivery.client.ui.orders.details.flow

import android.view.View
import com.zenberel.delivery.client.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.StandInOrders
import testing.withText

/** Job 39 from the main screen's orders tab, App's component injecting: an order's details. */
@RunWith(RobolectricTestRunner::class)
class DetailOrderFlowFragmentTest {
    private val start = AppStart()
    private val phone = "79990000039"
    private lateinit var orders: StandInOrders
    private lateinit var main: MainActivity

    @Before
    fun open() {
        start.chooseRegion()
        start.signIn(phone)
        orders = StandInOrders(start, phone)
        orders.place("Lenina 1", "Mira 2")
        main = start.launchMain()
    }

    @After
    fun stop() = start.stop()

    private fun root() = main.window.decorView

    /** Clicks the list item that shows [text] under [under]. */
    private fun open(under: View, text: String) =
        generateSequence(withText(under, text)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    @Test
    fun anOrderOpensItsDetails() {
        open(root(), "No. 1")
        start.idle(5000) { withText(root(), "Order 1") != null }
        listOf("Order 1", "Looking for a courier", "Lenina 1").forEach { assertNotNull(it, withText(root(), it)) }
    }
}
