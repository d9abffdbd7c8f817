package com.zenberel.delivery.client.ui.recipient_point_detail.flow

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment
import testing.AppStart
import testing.mainWithOrders
import testing.withText

/**
 * Job 20 from the main screen's Pickup points page, App's component injecting: a point delivered to the person, of an
 * order a courier took, opens its details with that courier (a point of an order with none says so).
 */
@RunWith(RobolectricTestRunner::class)
class DetailRecipientPointFlowFragmentTest {
    private val start = AppStart()
    private val phone = "79990000020"

    @After
    fun stop() = start.stop()

    @Test
    fun aPointDeliveredToThePersonOpensItsDetailsWithItsCourier() {
        val main = start.mainWithOrders(phone) {
            place("Lenina 1", "Mira 2", recipientPhone = phone)
            start.backend.orders.assignCourier(place("Lenina 3", "Mira 4", recipientPhone = phone), "Ivan", "79161234567")
        }.second
        val root = main.window.decorView
        root.findViewById<TabLayout>(ru.mibetec.client.ui.orders_list.R.id.tab_layout)!!.getTabAt(2)!!.select()
        // The row on the pickup points page (the person's own order 2 is also on the active page).
        val page = { AppStart.allFragments(main.supportFragmentManager).filterIsInstance<RecipientPointsPageFragment>().single().requireView() }
        start.idle(3000) { withText(page(), "Mira 4") != null }
        generateSequence(withText(page(), "Mira 4")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val details = { AppStart.allFragments(main.supportFragmentManager).filterIsInstance<DetailRecipientPointFragment>().singleOrNull()?.view }
        start.idle(5000) { details()?.let { withText(it, "Order 2") } != null }
        assertEquals(AppStart.tree(details()!!), listOf(true, true, false),
            listOf("Ivan", "+7 (916) 123-45-67", "The courier is not assigned yet").map { withText(details()!!, it) != null })
    }
}
