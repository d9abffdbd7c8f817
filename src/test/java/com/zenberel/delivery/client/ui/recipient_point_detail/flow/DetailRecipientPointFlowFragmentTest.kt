package com.zenberel.delivery.client.ui.recipient_point_detail.flow

import com.zenberel.delivery.client.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart
import testing.mainWithOrders
import testing.openRow
import testing.withText

/** Job 20 from the main screen's Pickup points page, App's component injecting: a point delivered to the person opens its details. */
@RunWith(RobolectricTestRunner::class)
class DetailRecipientPointFlowFragmentTest {
    private val start = AppStart()
    private val phone = "79990000020"
    private lateinit var main: MainActivity

    @Before
    fun open() {
        main = start.mainWithOrders(phone) {
            place("Lenina 1", "Mira 2")
            place("Lenina 3", "Mira 4", recipientPhone = phone)
        }.second
    }

    @After
    fun stop() = start.stop()

    @Test
    fun aPointDeliveredToThePersonOpensItsDetails() {
        val root = main.window.decorView
        start.openRow(main, 2, "Mira 4", "Order 2")
        listOf("Order 2", "Looking for a courier", "420 ₽", "Lenina 3").forEach { assertNotNull(it, withText(root, it)) }
    }
}
