package com.zenberel.delivery.client.ui.recipient_point_detail.flow

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment
import testing.AppStart
import testing.boxInWindow
import testing.drawnBitmap
import testing.mainWithOrders
import testing.openRow
import testing.pressBack
import testing.tap
import testing.textContrast
import testing.withText
import testing.wordGround

/**
 * Job 20 from the main screen's Pickup points page, App's component injecting: a point delivered to the person, of an
 * order a courier took, opens its details with that courier (a point of an order with none says so), whose Call and WhatsApp
 * buttons a finger reaches on a tall phone; a point of a cancelled order reads "Cancelled" there.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DetailRecipientPointFlowFragmentTest {
    private val start = AppStart()
    private val phone = "79990000020"

    @After
    fun stop() = start.stop()

    @Test
    fun aPointDeliveredToThePersonOpensItsDetailsWithItsCourier() {
        val main = start.mainWithOrders(phone) {
            start.backend.orders.deliver(place("Lenina 1", "Mira 2", recipientPhone = phone))
            val taken = place("Lenina 3", "Mira 4", recipientPhone = phone)
            start.backend.orders.assignCourier(taken, "Ivan", "79161234567")
            start.backend.orders.moveCourier(taken, 55.75, 37.61)
            cancel(place("Lenina 5", "Mira 6", recipientPhone = phone))
        }.second
        val root = main.window.decorView
        // The first signed-in start's promo tooltip takes every touch until it is put off.
        start.idle(3000) { main.promoPopup?.let { withText(it, "Later") }?.isShown == true }
        start.tap(main, withText(main.promoPopup!!, "Later")!!)
        start.tap(main, root.findViewById<TabLayout>(ru.mibetec.client.ui.orders_list.R.id.tab_layout)!!.getTabAt(2)!!.view)
        // The row on the pickup points page (the person's own order 2 is also on the active page).
        val page = { AppStart.allFragments(main.supportFragmentManager).filterIsInstance<RecipientPointsPageFragment>().single().requireView() }
        start.idle(3000) { withText(page(), "Mira 4") != null }
        start.tap(main, generateSequence(withText(page(), "Mira 4")) { it.parent as? View }.first { it.hasOnClickListeners() })
        val details = { AppStart.allFragments(main.supportFragmentManager).filterIsInstance<DetailRecipientPointFragment>().singleOrNull()?.view }
        start.idle(5000) { details()?.let { withText(it, "Order 2") } != null }
        assertEquals(AppStart.tree(details()!!), listOf(true, true, false),
            listOf("Ivan", "+7 (916) 123-45-67", "The courier is not assigned yet").map { withText(details()!!, it) != null })
        // The map's first-open popup reads clearly, its Close shows its whole word inside its button, and a tap closes the popup.
        val popup = root.findViewById<View>(R.id.hello_popup)!!
        assertTrue(popup.isShown)
        val helloText = root.findViewById<TextView>(R.id.hello_text)!!
        assertTrue("the popup's text reads %.2f:1".format(textContrast(helloText)), textContrast(helloText) >= 4.5)
        val close = root.findViewById<ImageView>(R.id.hello_close_button)!!
        val art = RectF(close.drawable.bounds).also { close.imageMatrix.mapRect(it); it.offset(close.paddingLeft.toFloat(), close.paddingTop.toFloat()) }
        assertTrue("the popup's Close draws its art at $art in its ${close.width} x ${close.height} box", RectF(0f, 0f, close.width.toFloat(), close.height.toFloat()).contains(art))
        assertNotNull("the popup's Close shows no word", wordGround(close))
        start.tap(main, close)
        assertFalse(popup.isShown)
        // The courier's buttons, each with its word, open a call and a WhatsApp chat with the courier.
        start.tap(main, withText(details()!!, "Call")!!)
        val call = shadowOf(start.app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL to "79161234567", call.action to call.data!!.schemeSpecificPart.filter { it.isDigit() })
        start.tap(main, withText(details()!!, "WhatsApp")!!)
        assertEquals("https://wa.me/79161234567", shadowOf(start.app).nextStartedActivity.data.toString())
        // The copy button beside them, its word on it, copies the courier's phone.
        val copy = details()!!.findViewById<View>(R.id.copy_courier_phone_button)!!
        assertNotNull("the courier's copy button shows no word", wordGround(copy))
        start.tap(main, copy)
        assertEquals("79161234567", start.app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.filter { it.isDigit() }.toString())
        // The order's information opens with a tap on its title's row, the point's address among its rows, and closes with a second.
        val info = details()!!.findViewById<View>(R.id.expandable_order_info)!!
        val address = { withText(info, "Address")?.takeIf { Rect(it.boxInWindow()).intersect(info.boxInWindow()) } }
        assertNull(address())
        start.tap(main, withText(details()!!, "Order information")!!)
        assertNotNull("the order's information shows no address", address())
        start.tap(main, withText(details()!!, "Order information")!!)
        assertNull(address())
        // The map's courier button shows its word; tapped, it turns to the route button, its own word on another colour.
        val button = root.findViewById<View>(R.id.route_courier_button)!!
        val courier = wordGround(button)
        assertNotNull("the map's courier button shows no word", courier)
        start.tap(main, button)
        start.idle(1000)
        val route = wordGround(button)
        assertNotNull("the map's route button shows no word", route)
        assertNotEquals(courier, route)
        // Back on the page, the point delivered before it opened shows "Delivered" whole inside its shape (over all the label's box), readable on it.
        start.pressBack(main)
        start.openRow(main, 2, "Mira 2", "Delivered")
        val status = withText(details()!!, "Delivered") as TextView
        val shape = wordGround(status)
        val reads = textContrast(status)
        assertTrue("\"Delivered\" reads %.2f:1 on %s".format(reads, shape?.let { "%08x".format(it) }),
            shape != null && reads >= 4.5 && drawnBitmap(status).let { it.getPixel(0, 0) == shape && it.getPixel(it.width - 1, it.height - 1) == shape })
        // The point whose order was cancelled reads so in its details, as its row does.
        start.pressBack(main)
        start.openRow(main, 2, "Mira 6", "Order information")
        assertEquals("Cancelled", details()!!.findViewById<TextView>(R.id.order_status).text.toString())
    }
}
