package com.zenberel.delivery.client.ui.recipient_point_detail.flow

import android.view.View
import com.google.android.material.tabs.TabLayout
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

/** Job 20 from the main screen's Pickup points page, App's component injecting: a point delivered to the person opens its details. */
@RunWith(RobolectricTestRunner::class)
class DetailRecipientPointFlowFragmentTest {
    private val start = AppStart()
    private val phone = "79990000020"
    private lateinit var main: MainActivity

    @Before
    fun open() {
        start.chooseRegion()
        start.signIn(phone)
        val orders = StandInOrders(start, phone)
        orders.place("Lenina 1", "Mira 2")
        orders.place("Lenina 3", "Mira 4", recipientPhone = phone)
        main = start.launchMain()
    }

    @After
    fun stop() = start.stop()

    @Test
    fun aPointDeliveredToThePersonOpensItsDetails() {
        val root = main.window.decorView
        root.findViewById<TabLayout>(ru.mibetec.client.ui.orders_list.R.id.tab_layout)!!.getTabAt(2)!!.select()
        start.idle(3000) { withText(root, "Mira 4") != null }
        generateSequence(withText(root, "Mira 4")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        start.idle(5000) { withText(root, "Order 2") != null }
        listOf("Order 2", "Looking for a courier", "420 ₽", "Lenina 3").forEach { assertNotNull(it, withText(root, it)) }
    }
}
